/*
 * A failed plans request shows a retry dialog; retrying calls loadPlans on the plans activity
 * through RetryPlansRunnable.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PlansErrorListener implements Response.ErrorListener {
    final PlansActivity activity;

    PlansErrorListener(final PlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.showRetryDialog(new RetryPlansRunnable(this));
    }
}
