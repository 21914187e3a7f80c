/*
 * Handles a failed category-archive page request. Only a first-page failure offers a retry screen,
 * and the stored page, featured flag, city, field and district let CatArchiveRetryRunnable rebuild
 * the same request. Every failure is logged.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CatArchiveErrorListener implements Response.ErrorListener {
    final ActivityCatArchive activity;
    final int pageNumber;
    final boolean featured;
    final String city;
    final String field;
    final String districtId;

    CatArchiveErrorListener(ActivityCatArchive activity, int pageNumber, boolean featured, String city, String field, String districtId) {
        this.activity = activity;
        this.pageNumber = pageNumber;
        this.featured = featured;
        this.city = city;
        this.field = field;
        this.districtId = districtId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Failures on page 2 or later only reach the log below.
        if (pageNumber == 1)
            activity.showRetry(new CatArchiveRetryRunnable(this));
        Log.e("aaaa", error.toString());
    }
}
