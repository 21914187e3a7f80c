/*
 * Retry action that calls verifyCode again with the phone and code kept by the error listener that
 * created it.
 */
package com.sytelor.app.charsoogh.activity;

class VerifySmsRetryRunnable implements Runnable {
    final VerifySmsErrorListener listener;

    VerifySmsRetryRunnable(VerifySmsErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.verifyCode(listener.phone, listener.code);
    }
}
