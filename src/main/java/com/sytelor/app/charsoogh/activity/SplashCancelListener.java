/*
 * When the splash dialog is cancelled, this clears the activity's dialog reference and then starts
 * loading again.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;

class SplashCancelListener implements DialogInterface.OnCancelListener {
    final SplashActivity splashActivity;

    SplashCancelListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The reference is cleared before startLoading, so the activity no longer holds the
        // cancelled dialog.
        this.splashActivity.dialog = null;
        this.splashActivity.startLoading();
    }
}
