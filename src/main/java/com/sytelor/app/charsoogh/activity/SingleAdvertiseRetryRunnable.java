/*
 * Retry action for a failed single-advertise load that calls reload on the activity held by its
 * error listener.
 */
package com.sytelor.app.charsoogh.activity;

class SingleAdvertiseRetryRunnable implements Runnable {

    SingleAdvertiseRetryRunnable(SingleAdvertiseErrorListener outer) {
        this.listener = outer;
    }

    final SingleAdvertiseErrorListener listener;

    @Override
    public void run() {
        listener.activity.reload();
    }
}
