/*
 * Retry action for failures whose status is not one of the redirect codes; it calls sendRequest
 * again without touching the stored protocol.
 */
package com.sytelor.app.charsoogh.activity;

class SplashRetryRunnable2 implements Runnable {
    final SplashErrorListener2 errorListener;

    SplashRetryRunnable2(SplashErrorListener2 errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        errorListener.activity.sendRequest();
    }
}
