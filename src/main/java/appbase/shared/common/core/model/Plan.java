/*
 * Holds one subscription plan as read-only strings: an id, name, description, price and day count.
 * Values are stored exactly as given and are never parsed, so price and days reach the list rows
 * as raw text.
 */
package appbase.shared.common.core.model;

public class Plan {
    private final String id;
    private final String planName;
    private final String planDescription;
    private final String planPrice;
    private final String planDays;

    public Plan(String id, String planName, String planDescription, String planPrice, String planDays, String visitContactStatus, String submitAdStatus, String advAmount, String planProfileStatus) {
        this.id = id;
        this.planName = planName;
        this.planDescription = planDescription;
        this.planPrice = planPrice;
        this.planDays = planDays;
    }

    public String getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public String getPlanDays() {
        return planDays;
    }
}
