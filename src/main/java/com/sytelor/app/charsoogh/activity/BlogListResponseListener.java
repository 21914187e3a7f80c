/*
 * Handles a page of blog posts returned as JSON for the blog list. Mode 1 is the first load: it
 * also stores the categories and builds the list through setupList. Any other mode appends the
 * page's items to the existing adapter. A short page turns pagination off and marks the end of the
 * list.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class BlogListResponseListener implements Response.Listener<String> {
    final ActivityBlog blog;
    final int mode;

    BlogListResponseListener(final ActivityBlog blog, final int mode) {
        this.blog = blog;
        this.mode = mode;
    }

    @Override
    public void onResponse(final String response) {
        // Cleared before parsing so another page can be requested even when this response fails to
        // parse.
        this.blog.isLoading = false;
        this.blog.hideLoading();
        try {
            final JSONObject jsonObject = new JSONObject(response);
            this.blog.blogItems = jsonObject.getJSONArray("blog");
            if (this.mode == 1) {
                this.blog.categories = jsonObject.getJSONArray("categories");
                this.blog.setupList();
            }
            else {
                try {
                    this.blog.blogAdapter.addItems(this.blog.blogItems);
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            // A page with fewer than 10 items is the last one
            if (this.blog.blogItems.length() < 10) {
                this.blog.pagination.setEnabled(false);
                this.blog.reachedEnd = true;
            }
        }
        catch (JSONException ex2) {
            ex2.printStackTrace();
            // Only a failed first load (mode 1) offers an error screen whose retry shows loading
            // and calls loadPage again; a failed later page is only logged.
            if (this.mode == 1) this.blog.showError(() -> { this.blog.showLoading(); this.blog.loadPage(); });
        }
    }
}
