/*
 * Retry action for failures with no readable status; it reruns the splash activity's sendRequest
 * without changing the protocol.
 */
package com.sytelor.app.charsoogh.activity;

class SplashFallbackRunnable implements Runnable {
    final SplashErrorListener2 errorListener;

    SplashFallbackRunnable(SplashErrorListener2 errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        errorListener.activity.sendRequest();
    }
}
