/*
 * A retry action that fetches the settings again through the splash activity.
 */
package com.sytelor.app.charsoogh.activity;

class SplashRetryRunnable implements Runnable {
    final SplashSettingsListener owner;

    SplashRetryRunnable(SplashSettingsListener splashSettingsListener) {
        owner = splashSettingsListener;
    }

    public void run() {
        owner.activity.fetchSettings();
    }
}
