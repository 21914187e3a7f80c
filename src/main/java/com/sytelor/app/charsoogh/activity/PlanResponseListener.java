/*
 * Handles the plan-submission response and keeps the submitted plan value so a retry can send it
 * again. A status of "true" shows the success message. Any other status shows the server's message
 * in a toast. A parse failure or a missing status offers a retry.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import com.android.volley.Response;

import ir.vitline.app.android.R;

import org.json.JSONObject;

class PlanResponseListener implements Response.Listener<String> {
    final PlansActivity activity;
    final String planValue;

    PlanResponseListener(PlansActivity plansActivity, String string) {
        activity = plansActivity;
        planValue = string;
    }

    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);
            if(object.get("status").toString().equalsIgnoreCase("true")) {
                activity.showMessage(activity.getString(R.string.your_plan_successfully_done));
            }
            else {
                String msg = "";
                if(!object.isNull("msg")) {
                    msg = object.get("msg").toString();
                }
                // The literal 0 equals Toast.LENGTH_SHORT. When msg is absent or null, the toast
                // shows an empty string.
                Toast.makeText(activity, "" + msg, 0).show();
            }
        }
        catch(Exception e) {
            activity.showRetry(new PlanRetryRunnable(this));
        }
    }
}
