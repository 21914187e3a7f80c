/*
 * Volley error handler for the single-advertise request. Any failure shows the error panel, whose
 * retry runs a SingleAdvertiseRetryRunnable that reloads the activity.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SingleAdvertiseErrorListener implements Response.ErrorListener {

    SingleAdvertiseErrorListener(ActivitySingleAdvertise outer) {
        this.activity = outer;
    }

    final ActivitySingleAdvertise activity;

    @Override
    public void onErrorResponse(VolleyError error) {

        activity.showError(new SingleAdvertiseRetryRunnable(this));
    }
}
