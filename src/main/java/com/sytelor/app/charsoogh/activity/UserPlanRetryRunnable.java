/*
 * Retry action that asks the category activity to fetch the user plan again after its response
 * could not be read.
 */
package com.sytelor.app.charsoogh.activity;

class UserPlanRetryRunnable implements Runnable {
    final UserPlanResponseListener responseListener;

    UserPlanRetryRunnable(UserPlanResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        responseListener.activity.fetchUserPlan();
    }
}
