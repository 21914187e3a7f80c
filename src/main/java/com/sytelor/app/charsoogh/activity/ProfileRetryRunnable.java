/*
 * Retry action that calls loadProfile on the profile screen held by ProfileErrorListener2.
 */
package com.sytelor.app.charsoogh.activity;

class ProfileRetryRunnable implements Runnable {
    final ProfileErrorListener2 errorListener;

    ProfileRetryRunnable(ProfileErrorListener2 errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        this.errorListener.profileActivity.loadProfile();
    }
}
