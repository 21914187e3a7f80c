/*
 * Runnable that reloads the plans through the PlanCallback's plansActivity reference, so other
 * code can run it later.
 */
package com.sytelor.app.charsoogh.activity;

class PlansRefreshRunnable implements Runnable {
    final PlansActivity.PlanCallback owner;

    PlansRefreshRunnable(PlansActivity.PlanCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.plansActivity.refreshPlans();
    }
}
