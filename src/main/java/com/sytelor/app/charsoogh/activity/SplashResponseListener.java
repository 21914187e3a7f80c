/*
 * Stores the index response in app preferences and moves from splash to the main screen. Splash is
 * then finished, so going back does not return to it.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;

import com.android.volley.Response;

class SplashResponseListener implements Response.Listener<String> {
    final SplashActivity activity;

    SplashResponseListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        // When the activity's shouldContinue flag is false, the response is discarded and splash
        // stays open.
        if (this.activity.shouldContinue) {
            this.activity.appPreferences.setIndexData(response);
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        }
    }
}
