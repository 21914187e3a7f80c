// Stands in for the store's in-app billing helper (IabHelper) in com.sytelor.app.charsoogh.billing: no store here, so every purchase answers unpaid unless a test called setTestPurchase.
package com.sytelor.app.charsoogh.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PurchaseHelper {
    public interface OnSetupFinishedListener {
        void onSetupFinished(PurchaseResult result);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(PurchaseResult result, InAppPurchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(InAppPurchase purchase, PurchaseResult result);
    }

    private static String testPurchaseSku;
    private boolean setupDone;

    public PurchaseHelper(Context context, String base64PublicKey) {
    }

    /** For tests only: the store then reports sku as bought (until consumed); null clears it. */
    public static void setTestPurchase(String sku) {
        testPurchaseSku = sku;
    }

    /**
     * Succeeds at once without any store, unlike IabHelper, which binds to the store's billing
     * service asynchronously and can report failure.
     */
    public void startSetup(OnSetupFinishedListener listener) {
        setupDone = true;
        listener.onSetupFinished(new PurchaseResult(true, "Setup successful."));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener, String payload) {
        if (setupDone && testPurchaseSku != null && testPurchaseSku.equals(sku)) {
            listener.onPurchaseFinished(new PurchaseResult(true, "Purchase successful."), new InAppPurchase(sku, payload));
        } else {
            listener.onPurchaseFinished(new PurchaseResult(false, setupDone ? "Unpaid." : "Billing not set up."), null);
        }
    }

    public void consume(InAppPurchase purchase, OnConsumeFinishedListener listener) {
        if (setupDone && testPurchaseSku != null && testPurchaseSku.equals(purchase.getSku())) {
            testPurchaseSku = null;
            listener.onConsumeFinished(purchase, new PurchaseResult(true, "Consumed."));
        } else {
            listener.onConsumeFinished(purchase, new PurchaseResult(false, "Nothing to consume."));
        }
    }

    /**
     * Always false here; IabHelper returns true for a result carrying its own purchase request
     * code.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        setupDone = false;
    }
}
