/*
 * Retry action for the login screen that sends the registration SMS again through the error
 * listener's activity.
 */
package com.sytelor.app.charsoogh.activity;

class RetryLoginRunnable implements Runnable {
    final LoginErrorListener listener;

    RetryLoginRunnable(final LoginErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.sendRegisterSms();
    }
}
