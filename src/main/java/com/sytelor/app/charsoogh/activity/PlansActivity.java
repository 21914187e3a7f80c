/*
 * Shows the user's plans and submits a chosen plan to the server, both as form posts to the server
 * URL with loading shown first. Billing is set up on demand through BillingHelper. PlanCallback
 * checks queried purchases against the static skus table and submits the first owned plan's index
 * as its id. The callback acts only once planFinished is true and skus is filled.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import appbase.shared.common.core.billing.BillingHelper;
import appbase.shared.common.core.billing.BillingResult;

import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import java.util.List;

public class PlansActivity extends AppActivity {
    // Store sku of each plan, indexed by plan id.
    static String[] skus;
    RecyclerView plansRecycler;
    String token;
    boolean planFinished;
    AppPreferences preferences;
    BillingHelper billingHelper;
    /**
     * Created along with the activity, so one listener instance serves every billing query on this
     * screen.
     */
    BillingHelper.PurchasesListener purchasesListener = new PlanCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = settings;
        setContentView(R.layout.activity_plans);
        setupToolbar(this, getString(R.string.account_plans_title), "");
        plansRecycler = findViewById(R.id.plans_rv);
        loadPlans();
    }

    void loadPlans() {
        showLoading();
        General.send(this, new PostFormRequest(settings.getServerUrl(), new PlansResponseListener(this), new PlansErrorListener(this), "action", "getPlans", "userId", settings.getUserId()));
    }

    /**
     * refreshPlans and requestPlan are second names for loadPlans and submitPlan.
     */
    void refreshPlans() { loadPlans(); }

    public void submitPlan(String planId) {
        showLoading();
        // Both listeners also receive planId.
        General.send(this, new PostFormRequest(settings.getServerUrl(), new PlanResponseListener(this, planId), new PlansErrorListener2(this, planId),
                "action", "choosePlan", "userId", settings.getUserId(), "planId", planId));
    }

    void requestPlan(String planId) { submitPlan(planId); }

    void setupBilling() {
        billingHelper = new BillingHelper(this);
        // Setup results are delivered to BillingSetupListener.
        billingHelper.startSetup(new BillingSetupListener(this));
    }

    /**
     * Store purchases found by the billing query: a bought plan is sent to the server, which
     * decides whether it is paid, while the user has no running plan.
     */
    static class PlanCallback implements BillingHelper.PurchasesListener {
        final PlansActivity plansActivity;

        PlanCallback(PlansActivity plansActivity) {
            this.plansActivity = plansActivity;
        }

        @Override
        public void onPurchasesQueried(BillingResult result, List<String> owned) {
            Log.d("charsoogh", "Query purchases finished: " + result);
            // Nothing happens when the query failed, when planFinished is false, or when no skus
            // table exists.
            if (!result.isSuccess() || !plansActivity.planFinished || skus == null) return;
            for (int i = 0; i < skus.length; i++) {
                // The array index is the plan id, so owning skus[2] submits plan "2". Null slots
                // are skipped, and only the first owned match is sent.
                if (skus[i] != null && owned.contains(skus[i])) {
                    plansActivity.submitPlan("" + i);
                    return;
                }
            }
        }
    }
}
