/*
 * Handles the login response. A "state" of "false", in any case, shows the server's msg. Any other
 * state saves the username, user id and email to app preferences, then opens the main screen and
 * finishes the login activity. A parse failure or a missing key shows the connection-problem
 * message.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;

import com.android.volley.Response;

import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<String> {
    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);
            // A missing "state" or "msg" key throws here and lands in the catch.
            if(object.get("state").toString().equalsIgnoreCase("false")) {
                activity.showMessage(object.get("msg").toString());
            }
            else {
                // The success message is shown before userId and email are read. If either key is
                // missing, the catch then shows the connection-problem message after the username
                // (and userId, if present) has already been saved.
                activity.showMessage(activity.getString(R.string.successfully_logged));

                AppPreferences pref = AppPreferences.getInstance(activity);

                // The username is taken from the input field, not from the response.
                pref.setUsername(activity.usernameInput.getText().toString());
                pref.setUserId(object.get("userId").toString());
                pref.setEmail(object.get("email").toString());

                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
        catch (Exception e) {
            activity.showMessage(activity.getString(R.string.connection_problem));
        }
    }
}
