/*
 * On a failed request from ActivitySelectCategory, hides loading first, then offers a retry backed
 * by a RefreshRunnable that receives this listener.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SelectCategoryErrorListener implements Response.ErrorListener {
    final ActivitySelectCategory activity;

    SelectCategoryErrorListener(ActivitySelectCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        activity.showRetry(new RefreshRunnable(this));
    }
}
