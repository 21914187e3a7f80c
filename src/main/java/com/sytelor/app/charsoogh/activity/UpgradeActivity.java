/*
 * Screen for buying an upgrade for one ad. Three radio options are labelled from settings, the
 * chosen plan is kept in selectedPlan, and the pay button and the coupon path both end in
 * sendPaymentRequest. When the market setting is bazaar and its store app is installed, a
 * PurchaseHelper is set up; it must receive activity results and be disposed along with the
 * activity. DoRequestAsync posts an upgradePurchase request whose answer and error both go to
 * PendingUpgrade.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.billing.PurchaseHelper;
import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeActivity extends AppActivity {
    // Store skus of the three upgrades: 1 ladder, 2 featured, 3 premium category.
    static String planOneSku, planTwoSku, planThreeSku;
    /**
     * Set together with the plan fields in onCreate. Because they are static, they keep the last
     * screen's skus after it is gone.
     */
    static String SKU_FIRST, SKU_SECOND, SKU_THIRD;

    String postId;
    String marketName;
    boolean bazaarReady;
    /**
     * 1 is ladder, 2 featured and 3 premium category; it stays 1 until the radio group changes.
     */
    int selectedPlan = 1;
    String premiumCategory;
    /**
     * Empty until applyCoupon stores a code.
     */
    String coupon = "";
    AppPreferences session;
    /**
     * Both names point at the same helper, and both are null when the bazaar conditions are not
     * met.
     */
    PurchaseHelper iabHelper, billingHelper;
    /**
     * Only a successful result goes further: the loader is shown and the purchase is consumed,
     * with the outcome handed to ConsumeFinishedListener.
     */
    final PurchaseHelper.OnPurchaseFinishedListener purchaseFinishedListener = (result, purchase) -> {
        Log.d("charsoogh", "Purchase finished: " + result + ", purchase: " + purchase);
        if (result.isSuccess()) {
            showLoading();
            iabHelper.consume(purchase, new ConsumeFinishedListener(this));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = settings;
        setContentView(R.layout.activity_upgrade);
        setupToolbar(this, getString(R.string.account_upgrade_title), "");
        postId = getIntent().getStringExtra("postId");
        if (getIntent().getBooleanExtra("is_new", false)) {
            findViewById(R.id.new_ad_tv).setVisibility(View.VISIBLE);
        }

        // Each option call labels its radio button and returns the parsed setting, from which the
        // sku is kept.
        SKU_FIRST = planOneSku = option(R.id.ladder_rb, R.string.account_upgrade_ladder, settings.getSkuLadder()).optString("sku");
        SKU_SECOND = planTwoSku = option(R.id.featured_rb, R.string.account_upgrade_featured, settings.getSkuFeatured()).optString("sku");
        JSONObject category = option(R.id.category_rb, R.string.account_upgrade_category, settings.getSkuCategories());
        SKU_THIRD = planThreeSku = category.optString("sku");
        // Only the category setting carries "cat", the category sent with plan 3.
        premiumCategory = category.optString("cat");
        ((RadioGroup) findViewById(R.id.upgrade_rg)).setOnCheckedChangeListener((group, checkedId) ->
                selectedPlan = checkedId == R.id.ladder_rb ? 1 : checkedId == R.id.featured_rb ? 2 : 3);
        findViewById(R.id.pay_btn).setOnClickListener(new UpgradePayClickListener(this));

        marketName = settings.getMarket();
        // Billing is set up only when the market is bazaar, in any case, and the package is
        // installed. Otherwise iabHelper stays null and the null checks below skip it.
        if (marketName.equalsIgnoreCase("bazaar") && isPackageInstalled("com.farsitel.bazaar", getPackageManager())) {
            iabHelper = billingHelper = new PurchaseHelper(this, settings.getBazaarRsa());
            // bazaarReady becomes true only if setup reports success.
            iabHelper.startSetup(result -> bazaarReady = result.isSuccess());
        }
    }

    // A settings value is the upgrade's sku, or {"sku", "price"} (the premium category also "cat").
    JSONObject option(int radioId, int labelId, String value) {
        // A value that does not start with "{" becomes {"sku": value}; for example "abc" gives sku
        // "abc" and no price. Malformed JSON leaves the empty object, so the sku is empty.
        JSONObject object = new JSONObject();
        try {
            object = value.trim().startsWith("{") ? new JSONObject(value) : object.put("sku", value);
        } catch (JSONException e) {
        }
        // ": price currency" is appended to the label only when a price is present. For example,
        // price 5000 gives "<label>: 5000 <currency>".
        String price = object.optString("price");
        ((RadioButton) findViewById(radioId)).setText(getString(labelId) + (price.isEmpty() ? "" : ": " + price + " " + settings.getCurrency()));
        return object;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the helper, when there is one, before the default handling.
        if (iabHelper != null) iabHelper.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The helper is disposed before its reference is dropped, and both aliases are cleared.
        if (iabHelper != null) iabHelper.dispose();
        iabHelper = billingHelper = null;
        super.onDestroy();
    }

    /**
     * Posts an upgradePurchase request for the activity's post and user. Each of first, second and
     * third is added only when non-null, so an absent upgrade is not sent at all.
     */
    static void DoRequestAsync(UpgradeActivity activity, String first, String second, String third) {
        activity.showLoading();
        PendingUpgrade pending = new PendingUpgrade(activity, first, second, third);
        PostFormRequest request = new PostFormRequest(activity.settings.getServerUrl(), pending, pending,
                "action", "upgradePurchase", "postId", activity.postId, "userId", activity.session.getUserId());
        if (first != null) request.params.put("first", first);
        if (second != null) request.params.put("second", second);
        if (third != null) request.params.put("third", third);
        General.send(activity, request);
    }

    void sendUpgradeRequest() {
        // Plan 1 sends "yes" for ladder, plan 2 "yes" for featured and plan 3 the premium
        // category, with the other two left null. For example, selectedPlan 2 gives (postId, null,
        // null, "yes", coupon).
        sendPaymentRequest(postId, selectedPlan == 3 ? premiumCategory : null, selectedPlan == 1 ? "yes" : null, selectedPlan == 2 ? "yes" : null, coupon);
    }

    // UpgradeErrorListener keeps these five values in this order and hands them back on retry.
    void sendPaymentRequest(String postId, String selectedCat, String isLadder, String isFeatured, String coupon) {
        // The answer goes to UpgradePaymentListener, and a failure to UpgradeErrorListener
        // together with the same five values.
        showLoading();
        General.send(this, new PaymentRequest(this, Request.Method.POST, settings.getServerUrl(), new UpgradePaymentListener(this),
                new UpgradeErrorListener(this, postId, selectedCat, isLadder, isFeatured, coupon), postId, selectedCat, isLadder, isFeatured, coupon));
    }

    // The coupon goes to the server with the payment, which prices the payment page with it.
    void applyCoupon(String code, ProgressBar progressBar, EditText couponEt, Dialog dialog) {
        // The code is stored before sending, so later upgrade requests reuse it; the dialog is
        // closed before the payment request starts.
        coupon = code;
        dialog.dismiss();
        sendUpgradeRequest();
    }

    static class UpgradeRetryTask {
        UpgradeActivity activity;
    }
}
