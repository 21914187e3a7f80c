/*
 * Shows one user's profile: the name and avatar, then a list of that user's ads. onCreate reads
 * the user id and name from the intent and shows the edit button only when the id equals the
 * logged-in user's. loadProfile then posts getUserProfile and fills the views from the answer.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytelor.app.charsoogh.adapter.AdvertiseItemAdapter;
import com.sytelor.app.charsoogh.model.AdvertiseItem;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileActivity extends AppActivity {
    String userId;
    TextView nameTextView;
    ImageView avatarView;
    RecyclerView adsRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        String name = getIntent().getStringExtra("name");
        // A missing name extra gives an empty toolbar title.
        setupToolbar(this, name == null ? "" : name, "");
        userId = getIntent().getStringExtra("userId");
        nameTextView = findViewById(R.id.user_name);
        avatarView = findViewById(R.id.user_avatar);
        adsRecyclerView = findViewById(R.id.user_ads_rv);
        adsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        View editButton = findViewById(R.id.user_edit_profile);
        // Needs the userId extra, because equals is called on it.
        editButton.setVisibility(userId.equals(settings.getUserId()) ? View.VISIBLE : View.GONE);
        editButton.setOnClickListener(new ProfileClickListener(this));
        loadProfile();
    }

    void loadProfile() {
        showLoading();
        // hideLoading runs first in the response handler, so the loader goes away whether or not
        // parsing succeeds.
        General.send(this, new PostFormRequest(settings.getServerUrl(), response -> {
            hideLoading();
            try {
                JSONObject profile = new JSONObject(response);
                nameTextView.setText(profile.getString("display_name"));
                // An empty avatar string skips Glide and leaves the image view as laid out.
                if (profile.getString("avatar").length() > 0) {
                    Glide.with(this).load(profile.getString("avatar")).into(avatarView);
                }
                JSONArray posts = profile.getJSONArray("posts");
                List<AdvertiseItem> items = new ArrayList<>();
                for (int i = 0; i < posts.length(); i++) {
                    JSONObject post = posts.getJSONObject(i);
                    // Titles are HTML-unescaped, for example "&amp;" becomes "&". ID and image are
                    // taken as text whatever their JSON type.
                    items.add(new AdvertiseItem(post.get("ID").toString(), StringEscapeUtils.unescapeHtml4(post.get("title").toString()), post.get("image").toString()));
                }
                adsRecyclerView.setAdapter(new AdvertiseItemAdapter(this, items));
            } catch (JSONException e) {
                // A missing key or bad JSON offers a retry that reruns loadProfile, while request
                // failures go to ProfileErrorListener instead.
                showRetry(this::loadProfile);
            }
        }, new ProfileErrorListener(this), "action", "getUserProfile", "userId", userId));
    }
}
