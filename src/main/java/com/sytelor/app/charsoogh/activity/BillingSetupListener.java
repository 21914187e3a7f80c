/*
 * Runs when in-app billing setup finishes for the plans screen. It logs the outcome and then asks
 * the activity's billing helper for existing purchases, which are reported to the activity's
 * purchases listener.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;

import appbase.shared.common.core.billing.BillingHelper;
import appbase.shared.common.core.billing.BillingResult;

class BillingSetupListener implements BillingHelper.SetupListener {
    final PlansActivity activity;

    BillingSetupListener(final PlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(final BillingResult result) {
        Log.d("charsoogh", "Setup finished.");
        if (!result.isSuccess()) {
            Log.d("charsoogh", "Problem setting up In-app Billing: " + result);
        }
        // Purchases are queried even when setup reports failure; the failure above is only logged.
        this.activity.billingHelper.queryPurchases(this.activity.purchasesListener);
    }
}
