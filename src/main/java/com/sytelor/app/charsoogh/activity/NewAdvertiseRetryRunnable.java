/*
 * Retry action for the new-ad form: it reaches the activity through the error listener, calls
 * loadFormData and ignores any exception thrown.
 */
package com.sytelor.app.charsoogh.activity;

class NewAdvertiseRetryRunnable implements Runnable {
    final NewAdvertiseErrorListener newAdvertiseErrorListener;

    NewAdvertiseRetryRunnable(NewAdvertiseErrorListener newAdvertiseErrorListener) {
        this.newAdvertiseErrorListener = newAdvertiseErrorListener;
    }

    @Override
    public void run() {
        try {
            this.newAdvertiseErrorListener.newAdvertiseActivity.loadFormData();
        } catch (Exception e) {
        }
    }
}
