package com.sytelor.app.charsoogh.activity;

/**
 * Retry action after an empty or unreadable plans reply: reloads the plans.
 */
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
