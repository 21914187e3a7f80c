// Stands in for Volley's StringRequest under its obfuscated name com.android.volley.a.q.
package com.android.volley.a;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class q extends StringRequest {
    public q(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
