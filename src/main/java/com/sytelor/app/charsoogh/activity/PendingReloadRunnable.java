package com.sytelor.app.charsoogh.activity;

/**
 * Retry action for the splash error path that restarts loading.
 */
class PendingReloadRunnable implements Runnable {

    final SplashErrorListener3 pendingHolder;

    PendingReloadRunnable(SplashErrorListener3 pendingHolder) {
        this.pendingHolder = pendingHolder;
    }

    @Override
    public void run() {
        pendingHolder.activity.startLoading();
    }
}
