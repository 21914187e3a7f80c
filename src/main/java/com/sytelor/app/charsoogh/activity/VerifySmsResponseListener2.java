/*
 * Reads the reply to a code request. A state of "true" shows a code-sent toast, and any other
 * state shows the server's msg text. A reply that is not JSON or lacks a key shows a
 * connection-problem toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import com.android.volley.Response;

import ir.vitline.app.android.R;

import org.json.JSONObject;

class VerifySmsResponseListener2 implements Response.Listener<String> {
    final ActivityVerifySms verifySmsActivity;

    VerifySmsResponseListener2(ActivityVerifySms verifySmsActivity) {
        this.verifySmsActivity = verifySmsActivity;
    }

    @Override
    public void onResponse(String response) {
        // Progress is hidden before parsing, so it disappears on every outcome.
        this.verifySmsActivity.hideProgress();
        try {
            JSONObject reader = new JSONObject(response);
            // state is turned into a string first, so both a boolean true and the text "true"
            // match.
            if (reader.get("state").toString().equalsIgnoreCase("true"))
                Toast.makeText(this.verifySmsActivity, this.verifySmsActivity.getString(R.string.new_code_sent), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(this.verifySmsActivity, "" + reader.get("msg").toString(), Toast.LENGTH_SHORT).show();
        } catch (final Exception e) {
            Toast.makeText(this.verifySmsActivity, this.verifySmsActivity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
        }
    }
}
