/*
 * Handles the result of consuming an in-app purchase on the upgrade screen. It hides the loading
 * panel first. On success it maps the purchased SKU to one of three upgrade flags and sends it
 * through UpgradeActivity.DoRequestAsync. On failure it shows an error panel whose retry runs a
 * ClearTask.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;
import android.widget.Toast;

import com.sytelor.app.charsoogh.billing.InAppPurchase;
import com.sytelor.app.charsoogh.billing.PurchaseHelper;
import com.sytelor.app.charsoogh.billing.PurchaseResult;

import ir.vitline.app.android.R;

class ConsumeFinishedListener implements PurchaseHelper.OnConsumeFinishedListener {

    ConsumeFinishedListener(UpgradeActivity outer) {
        this.activity = outer;
    }

    final UpgradeActivity activity;

    @Override
    public void onConsumeFinished(InAppPurchase purchase, PurchaseResult result) {
        Log.d("charsoogh", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        activity.hideLoading();

        // Loading is already hidden, so returning here leaves the screen without a spinner and
        // without any toast.
        if (activity.billingHelper == null) return;

        if (result.isSuccess()) {
            // SKUs compare ignoring case, and exactly one argument is "yes". An unmatched SKU
            // sends no request but still shows the success toast.
            if (purchase.getSku().equalsIgnoreCase(UpgradeActivity.SKU_FIRST)) {
                UpgradeActivity.DoRequestAsync(activity, "yes", null, null);
            } else if (purchase.getSku().equalsIgnoreCase(UpgradeActivity.SKU_SECOND)) {
                UpgradeActivity.DoRequestAsync(activity, null, "yes", null);
            } else if (purchase.getSku().equalsIgnoreCase(UpgradeActivity.SKU_THIRD)) {
                UpgradeActivity.DoRequestAsync(activity, null, null, "yes");
            }

            Toast.makeText(activity, activity.getString(R.string.your_payment_successfully_paid), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_submitting_buy), Toast.LENGTH_SHORT).show();
            activity.showError(new ClearTask(this));
        }

        Log.d("charsoogh", "End consumption flow.");
    }
}
