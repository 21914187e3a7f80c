/*
 * A failed network request on the login screen shows a retry dialog; retrying calls
 * sendRegisterSms again through RetryLoginRunnable.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginErrorListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.showRetryDialog(new RetryLoginRunnable(this));
    }
}
