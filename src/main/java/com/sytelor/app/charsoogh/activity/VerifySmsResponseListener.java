/*
 * Reads the verification reply. When state is true it stores the returned userId and the phone,
 * opens MainActivity and finishes this screen; otherwise it shows a failure toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import ir.vitline.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

class VerifySmsResponseListener implements Response.Listener<String> {
    final ActivityVerifySms activity;
    final String phone;

    VerifySmsResponseListener(ActivityVerifySms activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject j = new JSONObject(response);
            if (j.get("state").toString().equalsIgnoreCase("true")) {
                activity.prefs.setUserId(j.get("userId").toString());
                activity.prefs.setPhone(phone);

                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                activity.finish();
            } else {
                String str;
                str = activity.getString(R.string.registeration_failed);
                // The server's msg is appended after a colon and a line break, but only when it is
                // present and not JSON null.
                if (!j.isNull("msg"))
                    str += " : \n" + j.get("msg").toString();
                Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
        }
    }
}
