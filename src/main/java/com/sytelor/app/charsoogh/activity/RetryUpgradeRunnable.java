/*
 * Retry action that resends the upgrade request by calling sendUpgradeRequest on the activity of
 * the wrapped UpgradeRetryTask.
 */
package com.sytelor.app.charsoogh.activity;

class RetryUpgradeRunnable implements Runnable {
    final UpgradeActivity.UpgradeRetryTask task;

    RetryUpgradeRunnable(final UpgradeActivity.UpgradeRetryTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.sendUpgradeRequest();
    }
}
