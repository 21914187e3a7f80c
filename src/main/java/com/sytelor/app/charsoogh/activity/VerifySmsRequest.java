/*
 * Volley string request that submits the SMS code. loginMode decides whether getParams builds a
 * login body or a registration body; both carry the username and the code passed through
 * General.encodeValue.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sytelor.app.charsoogh.utils.General;

import java.util.HashMap;
import java.util.Map;

class VerifySmsRequest extends StringRequest {
    final ActivityVerifySms verifySmsActivity;
    final String username;
    final String code;

    VerifySmsRequest(ActivityVerifySms verifySmsActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String username, String code) {
        super(method, url, listener, errorListener);
        this.verifySmsActivity = verifySmsActivity;
        this.username = username;
        this.code = code;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // loginMode is trimmed and compared ignoring case, so " TRUE " selects login and any other
        // text selects registration.
        if (verifySmsActivity.loginMode.trim().equalsIgnoreCase("true")) {
            params.put("action", "loginUser");
            params.put("username", username);
            params.put("code", General.encodeValue(verifySmsActivity, code));
        } else {
            params.put("action", "registerUser");
            params.put("username", username);
            // The registration body also carries a password key whose value is an empty string.
            params.put("password", "");
            params.put("code", General.encodeValue(verifySmsActivity, code));
        }
        return params;
    }
}
