/*
 * Retry action that calls startLoading on the splash activity held by SplashResponseListener2.
 */
package com.sytelor.app.charsoogh.activity;

class SplashRetryRunnable3 implements Runnable {
    final SplashResponseListener2 responseListener;

    SplashRetryRunnable3(SplashResponseListener2 responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        responseListener.splashActivity.startLoading();
    }
}
