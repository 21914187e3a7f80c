/*
 * On any Volley error for the profile request, shows a retry whose action calls loadProfile again
 * on the same activity.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileErrorListener implements Response.ErrorListener {
    final UserProfileActivity activity;

    ProfileErrorListener(UserProfileActivity userProfileActivity) {
        activity = userProfileActivity;
    }

    public void onErrorResponse(VolleyError volleyError) {
        activity.showRetry(activity::loadProfile);
    }
}
