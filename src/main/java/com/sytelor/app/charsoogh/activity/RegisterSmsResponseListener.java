/*
 * Handles the server's answer to the SMS request on the login screen, hiding the loader first. A
 * "state" of "true" in any case opens ActivityVerifySms with the normalized phone and the login
 * mode. Any other state shows the server's "msg". An unparsable body or a missing "state" shows
 * the connection-problem text.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.sytelor.app.charsoogh.utils.TextNormalizer;

import ir.vitline.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

// The optional "exists" says whether the number has an account: "true" (the default) logs in, "false" registers.
class RegisterSmsResponseListener implements Response.Listener<String> {
    final LoginActivity activity;

    RegisterSmsResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);
            if (object.get("state").toString().equalsIgnoreCase("true")) {
                Intent i = new Intent(activity, ActivityVerifySms.class);
                // The phone is read again from the input when the answer arrives, so an edit made
                // while the request ran is what goes on to verification.
                i.putExtra("phone", TextNormalizer.normalize(activity.phoneInput.getText().toString()));
                i.putExtra("loginMode", object.optString("exists", "true"));
                activity.startActivity(i);
            } else {
                activity.showMessage(object.optString("msg"));
            }
        } catch (JSONException e) {
            activity.showMessage(activity.getString(R.string.connection_problem));
        }
    }
}
