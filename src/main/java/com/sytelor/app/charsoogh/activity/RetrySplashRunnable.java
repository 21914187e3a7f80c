package com.sytelor.app.charsoogh.activity;

/**
 * Retry after a failed categories request: loads categories and index again.
 */
class RetrySplashRunnable implements Runnable {
    final SplashErrorListener owner;

    RetrySplashRunnable(SplashErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.openMain();
    }
}
