/*
 * Volley string request that asks the server for the fields of one category, sending the edited
 * advert's category id, post id and the session's city id as form parameters; the caller's
 * listeners handle the reply.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CategoryFieldsRequest extends StringRequest {
    final ActivityEditAdvertise activity;

    CategoryFieldsRequest(final ActivityEditAdvertise activity, final int method, final String url,
                          final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley calls this when it builds a POST or PUT body, so the ids and city are read from
        // the activity at dispatch time, not when the request is created.
        Map<String, String> params = new HashMap<>();
        params.put("action", "getCatFields");
        params.put("catId", this.activity.categoryId);
        params.put("postId", this.activity.postId);
        params.put("city", this.activity.session.getCityId());
        return params;
    }
}
