/*
 * On a profile load error, shows the profile screen's retry dialog with a runnable that calls
 * loadProfile again.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileErrorListener2 implements Response.ErrorListener {
    final ProfileActivity profileActivity;

    ProfileErrorListener2(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        profileActivity.showRetryDialog(new ProfileRetryRunnable(this));
    }
}
