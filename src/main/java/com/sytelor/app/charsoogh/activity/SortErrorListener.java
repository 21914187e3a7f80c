/*
 * A failed network request on the sort screen shows a retry dialog; its retry action is a
 * RetrySortRunnable built from this listener.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SortErrorListener implements Response.ErrorListener {
    final SortActivity activity;

    SortErrorListener(final SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.showRetryDialog(new RetrySortRunnable(this));
    }
}
