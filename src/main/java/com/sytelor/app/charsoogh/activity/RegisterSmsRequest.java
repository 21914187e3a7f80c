/*
 * Volley string request that asks the server to send a registration SMS. Its form parameters carry
 * the action, the normalized phone number as username, and a token. General.createToken builds the
 * token from the activity, a fixed key string and the same number.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sytelor.app.charsoogh.utils.General;
import com.sytelor.app.charsoogh.utils.TextNormalizer;

import java.util.HashMap;
import java.util.Map;

class RegisterSmsRequest extends StringRequest {
    final LoginActivity activity;

    RegisterSmsRequest(final LoginActivity activity, final int method, final String url, final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("action", "sendRegisterSms");
        // The phone field is read when Volley builds the body, so the username and the token input
        // both come from its text at send time.
        hashMap.put("username", TextNormalizer.normalize(this.activity.phoneInput.getText().toString()));
        hashMap.put("token", General.createToken(this.activity, "mYToken", TextNormalizer.normalize(this.activity.phoneInput.getText().toString())));
        return hashMap;
    }
}
