/*
 * Volley string request that submits a new advert under the postingData action: the collected form
 * data goes as one JSON string, next to the image list and the main image.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class PostAdvertiseRequest extends StringRequest {
    final ActivityNewAdvertise advertiseActivity;
    final JSONObject           json;
    final String               images;
    final String               mainImage;

    PostAdvertiseRequest(final ActivityNewAdvertise advertiseActivity, final int method, final String url,
                         final Response.Listener listener, final Response.ErrorListener errorListener, final JSONObject json, final String images, final String mainImage) {
        super(method, url, listener, errorListener);
        this.advertiseActivity = advertiseActivity;
        this.json = json;
        this.images = images;
        this.mainImage = mainImage;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("action", "postingData");

        // The JSON object is turned into a string only when Volley builds the body, so changes
        // made to it before dispatch are included.
        params.put("json", json.toString());

        params.put("images", images);
        params.put("main_image", mainImage);

        return params;
    }
}
