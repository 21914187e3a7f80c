/*
 * Volley string request that asks the server to send a registration SMS. getParams sends the
 * action name, the normalized phone number as username, and a token that General.createToken
 * builds from that same number.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sytelor.app.charsoogh.utils.General;
import com.sytelor.app.charsoogh.utils.PhoneNormalizer;

import java.util.HashMap;
import java.util.Map;

class SendRegisterSmsRequest extends StringRequest {
    final ActivityVerifySms verifySmsActivity;

    SendRegisterSmsRequest(ActivityVerifySms verifySmsActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.verifySmsActivity = verifySmsActivity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        final Map<String, String> params = new HashMap<>();
        params.put("action", "sendRegisterSms");
        // Concatenating with "" makes a string of whatever normalize returns; a null result
        // becomes the text "null".
        params.put("username", PhoneNormalizer.normalize(this.verifySmsActivity.phoneNumber) + "");
        // The token is built from the same normalized number, so both fields describe one value.
        params.put("token", General.createToken(this.verifySmsActivity, "mYToken", PhoneNormalizer.normalize(verifySmsActivity.phoneNumber)));
        return params;
    }
}
