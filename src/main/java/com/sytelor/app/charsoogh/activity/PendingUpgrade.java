/*
 * Handles the server reply to an upgrade payment. Success shows the paid message, and any other
 * status shows the server's msg. A network error or unparsable reply offers a retry through
 * UpgradeRetryRunnable, which is built on this same object. The three SKU flags are kept on the
 * object the retry receives.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.vitline.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

class PendingUpgrade implements Response.Listener<String>, Response.ErrorListener {
    final UpgradeActivity activity;
    final String firstSkuFlag, secondSkuFlag, thirdSkuFlag;

    PendingUpgrade(UpgradeActivity activity, String firstSkuFlag, String secondSkuFlag, String thirdSkuFlag) {
        this.activity = activity;
        this.firstSkuFlag = firstSkuFlag;
        this.secondSkuFlag = secondSkuFlag;
        this.thirdSkuFlag = thirdSkuFlag;
    }

    @Override
    public void onResponse(String response) {
        // Loading is hidden before parsing, whatever the outcome.
        activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);
            // get throws if status is missing, which leads to the retry path. toString lets both a
            // boolean true and the text "true" pass.
            if (object.get("status").toString().equalsIgnoreCase("true")) {
                activity.showMessage(activity.getString(R.string.success_payment));
            } else {
                // A missing msg shows an empty message.
                activity.showMessage(object.optString("msg"));
            }
        } catch (JSONException e) {
            activity.showConnectionError(new UpgradeRetryRunnable(this));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        activity.showConnectionError(new UpgradeRetryRunnable(this));
    }
}
