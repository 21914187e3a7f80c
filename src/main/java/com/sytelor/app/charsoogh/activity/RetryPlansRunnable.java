/*
 * Retry action for a failed plans request: calls loadPlans on the activity reached through the
 * error listener.
 */
package com.sytelor.app.charsoogh.activity;

class RetryPlansRunnable implements Runnable {
    final com.sytelor.app.charsoogh.activity.PlansErrorListener listener;

    RetryPlansRunnable(final PlansErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.loadPlans();
    }
}
