package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed categories request during splash shows a retry dialog.
 */
class SplashErrorListener implements Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.showRetryDialog(new RetrySplashRunnable(this));
    }
}
