/*
 * Takes the splash config reply: when the activity is ready, the reply is saved as config,
 * MainActivity is started and the splash finishes.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;

import com.android.volley.Response;

class SplashResponseListener2 implements Response.Listener<String> {
    final SplashActivity splashActivity;

    SplashResponseListener2(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // An unready activity throws straight into the catch, as does any failure in
            // saveConfig or the start, so each of these ends in a retry dialog that calls
            // startLoading.
            if (!this.splashActivity.ready) throw new Exception();
            this.splashActivity.session.saveConfig(response);
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            splashActivity.finish();
        } catch (Exception e) {
            splashActivity.showRetryDialog(new SplashRetryRunnable3(this));
        }
    }
}
