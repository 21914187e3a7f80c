/*
 * Handles the category request's response. A "blocked" status shows the blocked message, and any
 * other status just hides loading. A status that is missing or JSON null offers a retry, and so
 * does a body that cannot be parsed.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;

import ir.vitline.app.android.R;

import org.json.JSONObject;

class CategoryResponseListener implements Response.Listener<String> {
    final ActivitySelectCategory activity;

    CategoryResponseListener(ActivitySelectCategory activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        this.activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);

            // isNull is true both when the key is absent and when its value is JSON null, so both
            // cases lead to the retry branch.
            if(!object.isNull("status")) {
                if(object.get("status").toString().equalsIgnoreCase("blocked")) {
                    this.activity.showMessage(this.activity.getString(R.string.blocked_msg));
                }
                else {
                    this.activity.hideLoading();
                }
            }
            else {
                this.activity.showRetry(new CategoryRetryRunnable(this));
            }
        }
        catch(Exception e) {
            // Any exception ends here, including a JSONException from a body that is not a JSON
            // object.
            this.activity.showRetry(new CategoryErrorRetryRunnable(this));
        }
    }
}
