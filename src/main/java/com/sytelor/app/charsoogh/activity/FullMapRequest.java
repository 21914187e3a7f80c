/*
 * Volley string request for the locations on the full-width map. It sends the action
 * getFullMapLocations together with the activity's current city and category id as form
 * parameters.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FullMapRequest extends StringRequest {
    final ActivityFullWidthMap activity;

    FullMapRequest(final ActivityFullWidthMap activity, final int method, final String url, final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("action", "getFullMapLocations");
        hashMap.put("city", this.activity.city);
        hashMap.put("catId", this.activity.categoryId);
        return hashMap;
    }
}
