/*
 * Retry action that calls startLoading on the activity held by SplashErrorListener3.
 */
package com.sytelor.app.charsoogh.activity;

class PendingReloadRunnable implements Runnable {

    final SplashErrorListener3 errorListener;

    PendingReloadRunnable(SplashErrorListener3 errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        errorListener.activity.startLoading();
    }
}
