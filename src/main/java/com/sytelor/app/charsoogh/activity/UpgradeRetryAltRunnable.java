/*
 * Retry action that resends the upgrade request through UpgradeActivity.DoRequestAsync with the
 * three SKU flags stored in its PendingUpgrade.
 */
package com.sytelor.app.charsoogh.activity;

class UpgradeRetryAltRunnable implements Runnable {

    UpgradeRetryAltRunnable(PendingUpgrade outer) {
        this.pending = outer;
    }

    final PendingUpgrade pending;

    @Override
    public void run() {
        UpgradeActivity.DoRequestAsync(pending.activity, pending.firstSkuFlag, pending.secondSkuFlag, pending.thirdSkuFlag);
    }
}
