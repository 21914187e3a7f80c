/*
 * Volley string request from the splash screen that asks for the first page of the index for the
 * session's city, under the getIndex action.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class IndexRequest2 extends StringRequest {
    final SplashActivity activity;

    IndexRequest2(final SplashActivity activity, final int method, final String url, final
    Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley reads these values when it builds the POST or PUT body, so the city sent is the
        // one in the session at dispatch.
        Map<String, String> params = new HashMap<>();
        params.put("action", "getIndex");
        params.put("city", activity.session.getCityId());
        params.put("page", "1");
        return params;
    }
}
