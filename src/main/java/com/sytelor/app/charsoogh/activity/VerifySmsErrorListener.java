/*
 * On a failed verification request, offers a retry; the phone and code are kept so
 * VerifySmsRetryRunnable can resend the same pair.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VerifySmsErrorListener implements Response.ErrorListener {
    final ActivityVerifySms activity;
    final String phone;
    final String code;

    VerifySmsErrorListener(ActivityVerifySms activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showRetry(new VerifySmsRetryRunnable(this));
    }
}
