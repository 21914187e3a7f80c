/*
 * On any failure of a plan request, shows a retry whose runnable repeats requestPlan with the same
 * plan id kept here.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PlansErrorListener2 implements Response.ErrorListener {
    final PlansActivity activity;
    final String planId;

    PlansErrorListener2(PlansActivity activity, String planId) {
        this.activity = activity;
        this.planId = planId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showRetry(new PlansRetryRunnable(this));
    }
}
