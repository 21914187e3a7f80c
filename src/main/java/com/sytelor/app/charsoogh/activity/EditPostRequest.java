/*
 * Volley string request that loads one ad for editing. Volley calls getParams to build the form
 * body from the action name, the session city id and the ad id.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class EditPostRequest extends StringRequest {
    final ActivityEditAdvertise editAdvertiseActivity;

    EditPostRequest(ActivityEditAdvertise editAdvertiseActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.editAdvertiseActivity = editAdvertiseActivity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Values are read from the activity when Volley asks for the body, not when the request is
        // built.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "getSinglePostForEdit");
        params.put("city", this.editAdvertiseActivity.session.getCityId());
        params.put("postId", this.editAdvertiseActivity.postId);

        return params;
    }
}
