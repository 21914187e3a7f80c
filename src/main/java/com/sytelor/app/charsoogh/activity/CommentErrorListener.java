/*
 * Handles a failed comment post by offering a retry; the comment text and rating are kept in
 * fields so CommentRetryRunnable can resend the same values through sendComment.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentErrorListener implements Response.ErrorListener {
    final CommentsActivity activity;
    final String comment;
    final int rating;
    
    CommentErrorListener(CommentsActivity activity, String comment, int rating) {
        this.activity = activity;
        this.comment = comment;
        this.rating = rating;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showRetry(new CommentRetryRunnable(this));
    }
}
