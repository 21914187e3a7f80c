/*
 * Answers any Volley error on the blog request by showing a retry dialog whose runnable, a
 * RetryBlogErrorRunnable, is built from this listener.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BlogErrorListener implements Response.ErrorListener {
    final ActivitySingleBlog activity;

    BlogErrorListener(ActivitySingleBlog activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showRetryDialog(new RetryBlogErrorRunnable(this));
    }
}
