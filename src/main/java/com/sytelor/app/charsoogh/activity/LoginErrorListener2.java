/*
 * Handles any Volley failure of a request made from LoginActivity: it hides the loading indicator
 * and shows the connection-problem message, whatever the error type or status.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.vitline.app.android.R;

class LoginErrorListener2 implements Response.ErrorListener {
    final LoginActivity activity;

    LoginErrorListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        activity.showError(activity.getString(R.string.connection_problem));
    }
}
