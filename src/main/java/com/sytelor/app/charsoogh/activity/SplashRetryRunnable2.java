package com.sytelor.app.charsoogh.activity;

/**
 * Resends the splash request after the user accepts the retry dialog.
 */
class SplashRetryRunnable2 implements Runnable {
    final SplashErrorListener2 splash;

    SplashRetryRunnable2(SplashErrorListener2 splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.activity.sendRequest();
    }
}
