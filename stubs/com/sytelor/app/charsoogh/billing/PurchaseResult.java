// Stands in for the in-app billing library's result (IabResult) of the store billing family com.sytelor.app.charsoogh.billing.
package com.sytelor.app.charsoogh.billing;

public class PurchaseResult {
    private final boolean success;
    private final String message;

    PurchaseResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "PurchaseResult: " + message;
    }
}
