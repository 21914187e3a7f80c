/*
 * Retry action that calls resendCode on the verify screen held by VerifySmsErrorListener2.
 */
package com.sytelor.app.charsoogh.activity;

class VerifySmsRetryRunnable2 implements Runnable {

    final VerifySmsErrorListener2 retryListener;

    VerifySmsRetryRunnable2(VerifySmsErrorListener2 errorListener) {
        this.retryListener = errorListener;
    }

    @Override
    public void run() {
        retryListener.verifySmsActivity.resendCode();
    }
}
