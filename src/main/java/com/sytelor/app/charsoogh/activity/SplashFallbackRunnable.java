package com.sytelor.app.charsoogh.activity;

/**
 * Resends the splash request when the error carried no usable response.
 */
class SplashFallbackRunnable implements Runnable {
    final SplashErrorListener2 splash;

    SplashFallbackRunnable(SplashErrorListener2 splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.activity.sendRequest();
    }
}
