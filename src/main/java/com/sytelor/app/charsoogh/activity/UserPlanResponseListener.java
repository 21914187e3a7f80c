/*
 * Decides from the user-plan response whether a new ad may be submitted, showing a plan error for
 * each refusal, and then calls onUserPlanChecked. A response that is not the expected JSON shows a
 * retry that fetches the plan again.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;

import ir.vitline.app.android.R;

import org.json.JSONObject;

class UserPlanResponseListener implements Response.Listener<String> {
    final ActivitySelectCategory activity;

    UserPlanResponseListener(ActivitySelectCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject j = new JSONObject(response);
            // A status of true means the plan was read; a time of finish means it has expired, and
            // user_plan is not examined.
            if (j.get("status").toString().equalsIgnoreCase("true")) {
                if (j.get("time").toString().equalsIgnoreCase("finish")) {
                    activity.showPlanError(activity.getString(R.string.plan_time_ended));
                } else {
                    String userPlan = j.get("user_plan").toString();
                    // user_plan is turned back into text and parsed again to reach
                    // submit_ad_status.
                    JSONObject jsonUserPlan = new JSONObject(userPlan);
                    if (jsonUserPlan.get("submit_ad_status").toString().equalsIgnoreCase("yes")) {
                        String amount = j.get("amount").toString();
                        try {

                            // Submission is allowed when amount is unlimited or a positive
                            // integer; 0, a negative number, or text such as 5.5 that parseInt
                            // rejects all show the ad-amount error.
                            if (amount.equalsIgnoreCase("unlimited")) {
                                activity.hideLoading();
                            } else if (Integer.parseInt(amount) > 0) {
                                activity.hideLoading();
                            } else {
                                activity.showPlanError(activity.getString(R.string.ad_amount_finished));
                            }
                        } catch (Exception e) {
                            activity.showPlanError(activity.getString(R.string.ad_amount_finished));
                        }
                    } else {
                        activity.showPlanError(activity.getString(R.string.plan_cant_submit_ad));
                    }
                }
            } else {
                activity.showPlanError(activity.getString(R.string.failed_getting_user_data));
            }
            // Reached after every branch that did not throw, so the check is reported even when an
            // error was shown.
            activity.onUserPlanChecked();
        } catch (Exception ex) {
            activity.showRetry(new UserPlanRetryRunnable(this));
        }
    }
}
