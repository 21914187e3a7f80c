/*
 * Handles one page of archive results. It clears the loading state and parses the body into the
 * archive's pageItems. It then builds the list when mode is 1, or appends the page to the adapter
 * otherwise. Pagination stops once a page comes back short.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

class CatArchiveResponseListener implements Response.Listener<String> {
    final ActivityCatArchive catArchive;
    final int mode;

    CatArchiveResponseListener(ActivityCatArchive catArchive, int mode) {
        this.catArchive = catArchive;
        this.mode = mode;
    }

    public void onResponse(String response) {
        this.catArchive.loading = false;
        this.catArchive.hideLoading();

        try {
            // If parsing fails, pageItems keeps whatever it held before. The steps below then act
            // on that earlier value whenever it is not null.
            this.catArchive.pageItems = new JSONArray(response);
        }

        catch(JSONException e) {
            e.printStackTrace();
        }

        if(this.catArchive.pageItems != null) {
            if(this.mode == 1) {
                this.catArchive.setupList();
            }
            else {
                try {
                    this.catArchive.adapter.addItems(this.catArchive.pageItems);
                }

                catch(JSONException e) {
                    e.printStackTrace();
                }
            }

            // fewer than a full page means there is nothing more to load
            if(this.catArchive.pageItems.length() < 10) {
                // For example, 10 items keep paging on, while 7 items disable the pagination view
                // and set reachedEnd.
                this.catArchive.pagination.setEnabled(false);
                this.catArchive.reachedEnd = true;
            }
        }
    }
}
