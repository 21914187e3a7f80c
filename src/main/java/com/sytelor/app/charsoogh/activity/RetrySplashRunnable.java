/*
 * Retry action that restarts the splash flow at openMain, on the activity of its
 * SplashErrorListener.
 */
package com.sytelor.app.charsoogh.activity;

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
