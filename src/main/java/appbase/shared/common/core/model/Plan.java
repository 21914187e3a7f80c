package appbase.shared.common.core.model;

public class Plan {
    private final String id;
    private final String planName;
    private final String planDescription;
    private final String planPrice;
    private final String planDays;
    private final String visitContactStatus;
    private final String submitAdStatus;
    private final String advAmount;
    private final String planProfileStatus;

    public Plan(String id, String planName, String planDescription, String planPrice, String planDays, String visitContactStatus, String submitAdStatus, String advAmount, String planProfileStatus) {
        this.id = id;
        this.planName = planName;
        this.planDescription = planDescription;
        this.planPrice = planPrice;
        this.planDays = planDays;
        this.visitContactStatus = visitContactStatus;
        this.submitAdStatus = submitAdStatus;
        this.advAmount = advAmount;
        this.planProfileStatus = planProfileStatus;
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

    public String getVisitContactStatus() {
        return visitContactStatus;
    }

    public String getSubmitAdStatus() {
        return submitAdStatus;
    }

    public String getAdvAmount() {
        return advAmount;
    }

    public String getPlanProfileStatus() {
        return planProfileStatus;
    }
}
