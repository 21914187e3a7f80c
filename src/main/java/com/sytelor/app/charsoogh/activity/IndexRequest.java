/*
 * Volley string request the splash screen sends for the index data. It carries the action
 * getIndex, the city saved in app preferences and a page number fixed at "1".
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class IndexRequest extends StringRequest {
    final SplashActivity activity;

    IndexRequest(final SplashActivity activity, final int method, final String url, final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("action", "getIndex");
        // The city is read from preferences when Volley builds the body, not when the request is
        // created.
        hashMap.put("city", this.activity.appPreferences.getCity());
        hashMap.put("page", "1");
        return hashMap;
    }
}
