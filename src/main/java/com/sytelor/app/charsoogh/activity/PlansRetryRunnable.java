/*
 * Retry action that resends the plan request for the plan id captured by the error listener that
 * created it.
 */
package com.sytelor.app.charsoogh.activity;

class PlansRetryRunnable implements Runnable {
    final PlansErrorListener2 errorListener;

    PlansRetryRunnable(PlansErrorListener2 errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        errorListener.activity.requestPlan(errorListener.planId);
    }
}
