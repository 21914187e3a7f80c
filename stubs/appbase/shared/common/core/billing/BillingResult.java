// Stands in for the billing library's result in appbase.shared.common.core.billing.
package appbase.shared.common.core.billing;

public class BillingResult {
    private final boolean success;
    private final String message;

    BillingResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}
