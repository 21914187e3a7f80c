// Stands in for the in-app billing library's purchase (Purchase) of the store billing family com.sytelor.app.charsoogh.billing.
package com.sytelor.app.charsoogh.billing;

public class InAppPurchase {
    private final String sku;
    private final String developerPayload;

    InAppPurchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "InAppPurchase: sku " + sku + ", payload " + developerPayload;
    }
}
