/*
 * On any Volley error during splash loading, shows the activity's connection error with a retry
 * action built from this listener.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashErrorListener3 implements Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorListener3(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        activity.showConnectionError(new PendingReloadRunnable(this));
    }
}
