/*
 * On a network error for the new-ad form data, hides the progress view and shows a retry dialog
 * whose runnable calls loadFormData again.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NewAdvertiseErrorListener implements Response.ErrorListener {
    final ActivityNewAdvertise newAdvertiseActivity;

    NewAdvertiseErrorListener(ActivityNewAdvertise newAdvertiseActivity) {
        this.newAdvertiseActivity = newAdvertiseActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.newAdvertiseActivity.hideProgress();
        this.newAdvertiseActivity.showRetryDialog(new NewAdvertiseRetryRunnable(this));
    }
}
