/*
 * Volley string request that sends the category-posts query as form parameters, combining values
 * captured at construction with values read from the archive activity and its preferences when
 * Volley asks for the body.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CatPostsRequest extends StringRequest {
    final ActivityCatArchive archive;
    final int page;
    final boolean featured;
    final String thumbnail;
    final String districtId;
    final String fieldData;

    CatPostsRequest(ActivityCatArchive archive, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int page, boolean featured, String thumbnail, String districtId, String fieldData) {
        super(method, url, listener, errorListener);
        this.archive = archive;
        this.page = page;
        this.featured = featured;
        this.thumbnail = thumbnail;
        this.districtId = districtId;
        this.fieldData = fieldData;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Optional keys go in only when their source is non-null, or for featured only when it is
        // true, so the server never gets them as empty or null.
        Map<String, String> params = new HashMap();
        params.put("action", "getCatPosts");
        params.put("page", page + "");
        params.put("city", archive.prefs.getCityId());

        if (featured)
            params.put("featured", featured + "");

        // Only presence matters here: any non-null thumbnail sends yes, and the value itself is
        // never sent.
        if (thumbnail != null)
            params.put("hasTumbnail", "yes");

        if (districtId != null)
            params.put("districtId", districtId);

        if (fieldData != null)
            params.put("field_data", fieldData);

        // Min and max go out as a pair, so if either one is null, neither is sent.
        if (archive.minPrice != null && archive.maxPrice != null) {
            params.put("min", archive.minPrice);
            params.put("max", archive.maxPrice);
        }
        params.put("catId", archive.categoryId);

        return params;
    }
}
