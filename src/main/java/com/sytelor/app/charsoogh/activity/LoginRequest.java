/*
 * Volley string request that posts the loginWithEmail action with the current text of the phone
 * and password fields.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {
    final LoginActivity activity;

    LoginRequest(LoginActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // The field text is read each time Volley asks for the body, not when the request object
        // is created.
        Map<String, String> params = new HashMap();
        params.put("action", "loginWithEmail");
        params.put("phone", activity.phoneInput.getText().toString());
        params.put("password", activity.passwordInput.getText().toString());

        return params;
    }
}
