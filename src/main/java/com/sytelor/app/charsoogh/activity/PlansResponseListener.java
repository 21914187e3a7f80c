/*
 * Fills the plans screen from the server's JSON. The "plans" field holds an escaped JSON array of
 * plan objects, and the "userData" object describes the user's current plan. Each plan becomes a
 * Plan shown in the recycler, and its store SKU goes into the static PlansActivity.skus at the
 * same index. The user data sets the activity's token, the planFinished flag and the status text.
 * Billing setup starts last, when the market preference is "bazaar" and the matching package is
 * installed.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import appbase.shared.common.core.adapter.PlanAdapter;
import appbase.shared.common.core.model.Plan;

import com.android.volley.Response;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PlansResponseListener implements Response.Listener<String> {
    final PlansActivity activity;

    PlansResponseListener(final PlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String s) {
        this.activity.hideLoading();
        try {
            // An empty body or the literal text "false" counts as a failed response and goes to
            // the retry dialog.
            if (s.equalsIgnoreCase("") || s.equalsIgnoreCase("false")) {
                throw new Exception();
            }
            final List<Plan> list = new ArrayList<>();
            final JSONObject jsonObject = new JSONObject(s);
            try {
                // The plans arrive as text with escaped quotes; turning \" into " lets
                // [{\"plan_name\":...}] parse as [{"plan_name":...}].
                final String replace = jsonObject.get("plans").toString().replace("\\\"", "\"");
                final JSONArray jsonArray = new JSONArray(replace);
                PlansActivity.skus = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); ++i) {
                    try {
                        final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        // Each Plan's id is its index in the response as text, so "0" is the first
                        // plan, which is also the index of its SKU in skus.
                        list.add(new Plan("" + i, jsonObject2.get("plan_name").toString(), jsonObject2.get("plan_description").toString(), jsonObject2.get("plan_price").toString(), jsonObject2.get("plan_days").toString(), jsonObject2.get("visit_contact_status").toString(), jsonObject2.get("submit_ad_status").toString(), jsonObject2.get("adv_amount").toString(), jsonObject2.get("plan_profile_status").toString()));
                        PlansActivity.skus[i] = jsonObject2.get("bazar_sku").toString().trim();
                    }
                    catch (Exception ex) {}
                }
                // Any earlier adapter is detached first, so a repeated response, such as one after
                // a retry, replaces the list.
                if (this.activity.plansRecycler.getAdapter() != null) {
                    this.activity.plansRecycler.setAdapter(null);
                }
                // Orientation 1 is vertical, and the layout is not reversed.
                this.activity.plansRecycler.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                this.activity.plansRecycler.stopScroll();
                // A cache as large as the plan count keeps every row view, so rows scrolled off
                // screen are not rebound.
                this.activity.plansRecycler.setItemViewCacheSize(list.size());
                this.activity.plansRecycler.setAdapter(new PlanAdapter(this.activity, list));
            }
            catch (Exception ex2) {
                // A failure in the plans part is only logged; the user data below is still read.
                ex2.printStackTrace();
            }
            try {
                // A missing or malformed userData block is swallowed, leaving the status views as
                // they were.
                final JSONObject jsonObject3 = jsonObject.getJSONObject("userData");
                final TextView textView = (TextView)this.activity.findViewById(R.id.plan_status);
                final String string = jsonObject3.get("time").toString();
                this.activity.token = jsonObject3.get("token").toString();
                final String string2 = jsonObject3.get("user_plan").toString();
                // A time of "finish" means no active plan: the purchase card is hidden (8 is GONE)
                // and the no-plan text is shown.
                if (string.equalsIgnoreCase("finish")) {
                    this.activity.planFinished = true;
                    this.activity.findViewById(R.id.card_if_buy).setVisibility(8);
                    textView.setText(R.string.no_plan_desc);
                }
                else {
                    this.activity.planFinished = false;
                    this.activity.findViewById(R.id.card_if_buy).setVisibility(0);
                    final String string3 = jsonObject3.get("amount").toString();
                    // A time of "0" shows "less than one day"; otherwise the count replaces "xx"
                    // in the days-left text, so "12" gives twelve days.
                    final boolean lessThanOneDay = string.equalsIgnoreCase("0");
                    String s2;
                    if (lessThanOneDay) {
                        s2 = "" + this.activity.getString(R.string.less_than_one_day);
                    }
                    else {
                        s2 = "" + this.activity.getString(R.string.days_left_from_plan).replace("xx", string);
                    }
                    // The user_plan value is itself JSON text and is parsed a second time here.
                    final JSONObject jsonObject4 = new JSONObject(string2);
                    String replace2;
                    if (jsonObject4.get("submit_ad_status").toString().equalsIgnoreCase("yes")) {
                        String string4;
                        // The ads amount "unlimited" is shown with the localized word; with submit
                        // status "yes" and amount "5", the text is the days line, a newline, then
                        // the ads-left line with 5.
                        if (string3.equalsIgnoreCase("unlimited")) {
                            string4 = this.activity.getResources().getString(R.string.unlimited);
                        }
                        else {
                            string4 = string3;
                        }
                        replace2 = s2 + "\n" + this.activity.getString(R.string.amount_of_ads_left).replace("xx", string4);
                    }
                    else {
                        replace2 = s2 + "\n" + this.activity.getString(R.string.no_ad_permission);
                    }
                    textView.setText(replace2);
                }
            }
            catch (Exception ex3) {}
            if (this.activity.preferences.getMarket().equalsIgnoreCase("bazaar") && this.activity.isPackageInstalled("com.farsitel.bazaar", this.activity.getPackageManager())) {
                this.activity.setupBilling();
            }
        }
        catch (Exception ex4) {
            // Empty or unreadable response, or billing setup failed: offer a retry
            this.activity.showRetryDialog(new RetryPlansResponseRunnable(this));
        }
    }
}
