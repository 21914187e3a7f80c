/*
 * Handles the server reply to a report: a "status" of "true" shows a success toast and closes the
 * screen, any other status offers a ReportStatusRetryRunnable, and a reply that fails to parse
 * offers a ReportRetryRunnable, which resends the stored report text.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import com.android.volley.Response;

import ir.vitline.app.android.R;

import org.json.JSONObject;

class ReportResponseListener implements Response.Listener<String> {
    final ActivitySingleAdvertise activity;
    final String reportText;
    
    ReportResponseListener(ActivitySingleAdvertise activity, String reportText) {
        this.activity = activity;
        this.reportText = reportText;
    }
    
    @Override
    public void onResponse(String response) {
        // The progress indicator is hidden before parsing so it goes away on every outcome.
        activity.hideProgress();
        String code = "0";
        try {
            JSONObject jo = new JSONObject(response);
            code = jo.get("status").toString();
            if (code.equalsIgnoreCase("true")) {
                Toast.makeText(activity, activity.getString(R.string.your_report_added_successfully), Toast.LENGTH_LONG).show();
                activity.finish();
            } else {
                activity.showRetry(new ReportStatusRetryRunnable(this));
            }
        } catch (Exception e) {
            activity.showRetry(new ReportRetryRunnable(this));
        }
    }
}
