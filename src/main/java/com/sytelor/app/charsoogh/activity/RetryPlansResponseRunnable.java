/*
 * Retry action for the plans screen: running it calls loadPlans on the activity that was taken
 * from the listener at construction.
 */
package com.sytelor.app.charsoogh.activity;

class RetryPlansResponseRunnable implements Runnable {
    final PlansActivity activity;

    RetryPlansResponseRunnable(final PlansResponseListener listener) {
        this.activity = listener.activity;
    }

    @Override
    public void run() {
        this.activity.loadPlans();
    }
}
