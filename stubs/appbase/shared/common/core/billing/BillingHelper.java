// Stands in for the store billing helper in appbase.shared.common.core.billing: no store here, so no purchase is owned unless a test called setTestPurchase.
package appbase.shared.common.core.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingHelper {
    public interface SetupListener {
        void onSetupFinished(BillingResult result);
    }

    public interface PurchasesListener {
        void onPurchasesQueried(BillingResult result, List<String> skus);
    }

    private static String testPurchaseSku;

    public BillingHelper(Context context) {
    }

    /** For tests only: queryPurchases then reports sku as owned; null clears it. */
    public static void setTestPurchase(String sku) {
        testPurchaseSku = sku;
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new BillingResult(true, "Setup successful."));
    }

    public void queryPurchases(PurchasesListener listener) {
        List<String> skus = new ArrayList<>();
        if (testPurchaseSku != null) {
            skus.add(testPurchaseSku);
        }
        listener.onPurchasesQueried(new BillingResult(true, skus.isEmpty() ? "Unpaid." : "Owned."), skus);
    }
}
