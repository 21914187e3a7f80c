/*
 * Volley string POST request whose form body is built from alternating key and value arguments.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class PostFormRequest extends StringRequest {
    final Map<String, String> params = new HashMap<>();

    public PostFormRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String... keyValues) {
        super(Request.Method.POST, url, listener, errorListener);
        // Arguments are read two at a time: ("action", "getPlans", "userId", "7") gives two
        // entries. An odd count throws ArrayIndexOutOfBoundsException, and a repeated key keeps
        // its last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
