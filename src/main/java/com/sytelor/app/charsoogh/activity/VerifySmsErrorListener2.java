/*
 * On a network error, shows the verify screen's retry dialog with a runnable that calls
 * resendCode.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VerifySmsErrorListener2 implements Response.ErrorListener {
    final ActivityVerifySms verifySmsActivity;

    VerifySmsErrorListener2(ActivityVerifySms verifySmsActivity) {
        this.verifySmsActivity = verifySmsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        verifySmsActivity.showRetryDialog(new VerifySmsRetryRunnable2(this));
    }
}
