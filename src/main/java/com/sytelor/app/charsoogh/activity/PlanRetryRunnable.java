/*
 * A retry action that submits the same plan value again through the plans activity.
 */
package com.sytelor.app.charsoogh.activity;

class PlanRetryRunnable implements Runnable {
    final PlanResponseListener owner;

    PlanRetryRunnable(PlanResponseListener planResponseListener) {
        owner = planResponseListener;
    }

    public void run() {
        owner.activity.submitPlan(owner.planValue);
    }
}
