/*
 * Lists an ad's comments from the server and posts new ones with an optional star rating. The ad
 * id, and whether rating is open, come from the starting intent. loadComments fetches with action
 * getComments and fills a plain text list. sendComment posts through InsertCommentRequest and
 * reloads the list on success. Both show loading first, and fall back to a retry prompt that
 * re-runs the same call when a reply is not the expected JSON.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsActivity extends AppActivity {
    AppPreferences session;
    String postId;
    boolean ratingEnabled;
    ListView commentsList;
    RatingBar ratingBar;
    EditText commentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        setupToolbar(this, getString(R.string.ad_comments), "");
        // session is the same object as settings.
        session = settings;
        postId = getIntent().getStringExtra("postId");
        // Only the text "yes", in any case, enables rating. A missing extra gives null, which
        // equalsIgnoreCase treats as no match, so the rating bar is hidden.
        ratingEnabled = "yes".equalsIgnoreCase(getIntent().getStringExtra("rating_is_open"));
        commentsList = findViewById(R.id.comments_lv);
        ratingBar = findViewById(R.id.comment_rating);
        ratingBar.setVisibility(ratingEnabled ? View.VISIBLE : View.GONE);
        commentEdit = findViewById(R.id.comment_et);
        // The rating is cut to a whole number, so 3.5 stars is sent as 3. With rating closed, the
        // hidden bar still supplies its current value.
        findViewById(R.id.comment_send).setOnClickListener(v ->
                sendComment(commentEdit.getText().toString(), (int) ratingBar.getRating()));
        loadComments();
    }

    void loadComments() {
        showLoading();
        General.send(this, new PostFormRequest(settings.getServerUrl(), response -> {
            // hideLoading runs before parsing, so loading is cleared on both the success and the
            // parse-failure paths.
            hideLoading();
            try {
                JSONArray array = new JSONArray(response);
                List<String> rows = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject comment = array.getJSONObject(i);
                    // optString gives "" for missing keys. A comment rated 4 becomes: author, two
                    // spaces, date, two spaces, ★4, a newline, then the content.
                    rows.add(comment.optString("author") + "  " + comment.optString("date")
                            + (ratingEnabled ? "  ★" + comment.optString("rating") : "") + "\n" + comment.optString("content"));
                }
                commentsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
            } catch (JSONException e) {
                showRetry(this::loadComments);
            }
        }, error -> showRetry(this::loadComments), "action", "getComments", "postId", postId));
    }

    void sendComment(String comment, int rating) {
        showLoading();
        // Failures go to CommentErrorListener, which is given the same comment and rating.
        General.send(this, new InsertCommentRequest(this, Request.Method.POST, settings.getServerUrl(), response -> {
            try {
                JSONObject result = new JSONObject(response);
                // Only a status of "true", in any case, counts as sent. getString throws when
                // status is missing, and that leads to the retry path.
                if (result.getString("status").equalsIgnoreCase("true")) {
                    Toast.makeText(this, R.string.ad_comment_sent, Toast.LENGTH_SHORT).show();
                    commentEdit.setText("");
                    // Loading stays shown here because loadComments shows it again, and its own
                    // reply hides it.
                    loadComments();
                } else {
                    hideLoading();
                    Toast.makeText(this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // The retry re-sends the text and rating captured by this call.
                showRetry(() -> sendComment(comment, rating));
            }
        }, new CommentErrorListener(this, comment, rating), comment, rating));
    }
}
