/*
 * Handles splash request failures. A 301, 302, 303 or 304 status switches the stored protocol to
 * https and resends at once; anything else shows a connection toast and a retry dialog.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.vitline.app.android.R;

import java.net.HttpURLConnection;

class SplashErrorListener2 implements Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorListener2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // When Volley delivers no network response, reading statusCode throws, and the catch below
        // shows the same toast with a SplashFallbackRunnable; it also catches any exception thrown
        // during the resend.
        try {
            if (error.networkResponse.statusCode == HttpURLConnection.HTTP_MOVED_PERM || error.networkResponse.statusCode == HttpURLConnection.HTTP_MOVED_TEMP || error.networkResponse.statusCode == HttpURLConnection.HTTP_SEE_OTHER || error.networkResponse.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                activity.prefs.setProtocol("https://");
                activity.sendRequest();
            } else {
                Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
                activity.showRetryDialog(new SplashRetryRunnable2(this));

            }
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
            activity.showRetryDialog(new SplashFallbackRunnable(this));
        }
    }
}
