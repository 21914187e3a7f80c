/*
 * Volley string request that posts a new comment as form parameters; the post id and user data are
 * read from the CommentsActivity and its session when Volley calls getParams, not when the request
 * is built.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class InsertCommentRequest extends StringRequest {
    final CommentsActivity activity;
    final String comment;
    final int rating;
    
    InsertCommentRequest(CommentsActivity activity, int method, String url,
        Response.Listener<String> listener, Response.ErrorListener errorListener,
        String comment, int rating) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.comment = comment;
        this.rating = rating;
    }
    
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("action", "insertComment");
        params.put("postId", activity.postId);
        params.put("userId", activity.session.getUserId());
        params.put("userNumber", activity.session.getUserNumber());
        params.put("comment", comment);
        // The rating parameter is sent only when the activity has rating enabled; otherwise the
        // rating passed in is ignored.
        if (activity.ratingEnabled) {
            params.put("rating", rating + "");
        }
        return params;
    }
}
