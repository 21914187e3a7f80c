/*
 * Retry action for a failed new advert response that asks the activity to load its data again.
 */
package com.sytelor.app.charsoogh.activity;

class RetryLoadRunnable implements Runnable {
    final NewAdvertiseResponseListener owner;

    RetryLoadRunnable(final NewAdvertiseResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.loadData();
    }
}
