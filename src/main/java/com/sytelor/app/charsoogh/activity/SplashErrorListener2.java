package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.vitline.app.android.R;

/**
 * Handles splash request failures, switching to https on redirects.
 */
class SplashErrorListener2 implements Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorListener2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Any 301 to 304 is taken as a redirect: the protocol changes to https and the request
            // is sent again.
            if (error.networkResponse.statusCode == 301 || error.networkResponse.statusCode == 302 || error.networkResponse.statusCode == 303 || error.networkResponse.statusCode == 304) {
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
