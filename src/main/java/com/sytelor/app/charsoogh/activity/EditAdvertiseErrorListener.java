/*
 * Receives network errors for the edit-advertise load; its handler has an empty body and leaves
 * the screen as it is.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditAdvertiseErrorListener implements Response.ErrorListener {
    final ActivityEditAdvertise editAdvertiseActivity;

    EditAdvertiseErrorListener(ActivityEditAdvertise editAdvertiseActivity) {
        this.editAdvertiseActivity = editAdvertiseActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
