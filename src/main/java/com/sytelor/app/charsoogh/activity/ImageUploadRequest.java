/*
 * Volley string request that uploads one image as form parameters; the response and any error go
 * to the listeners given at construction.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ImageUploadRequest extends StringRequest {

    final ActivityNewAdvertise advertiseActivity;
    final String imageData;

    ImageUploadRequest(ActivityNewAdvertise advertiseActivity, int requestMethod, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String imageData) {
        super(requestMethod, url, listener, errorListener);
        this.advertiseActivity = advertiseActivity;
        this.imageData = imageData;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("action", "uploadImage");
        params.put("img", imageData);
        return params;
    }
}
