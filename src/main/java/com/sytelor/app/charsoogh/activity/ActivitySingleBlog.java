/*
 * Shows one blog post identified by the "slug" extra. onCreate puts the optional title extra in
 * the toolbar with a full-text subtitle and binds the views. loadBlog posts "getSingleBlog" for
 * the slug; BlogResponseListener fills the screen and BlogErrorListener offers a retry. Before
 * VideoActivity handles an activity result, onActivityResult copies this screen's fullscreenPlayer
 * into the inherited fullScreenPlayer field.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

public class ActivitySingleBlog extends VideoActivity {
    AppPreferences preferences;
    TextView descriptionText, titleText, visitsText;
    ImageView imageView;
    View actionButton, videosSection;
    ViewGroup videosContainer;
    SimpleExoPlayer fullscreenPlayer;
    String initialTitle, slug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_blog);
        preferences = settings;
        slug = getIntent().getStringExtra("slug");
        // A missing title extra becomes "" so the toolbar never receives null.
        initialTitle = getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
        setupToolbar(this, initialTitle, getString(R.string.full_text));
        descriptionText = findViewById(R.id.blog_description);
        titleText = findViewById(R.id.blog_title);
        visitsText = findViewById(R.id.blog_visits);
        imageView = findViewById(R.id.blog_image);
        actionButton = findViewById(R.id.blog_share);
        videosSection = findViewById(R.id.blog_videos_section);
        videosContainer = findViewById(R.id.blog_videos_container);
        loadBlog();
    }

    void loadBlog() {
        showLoading();
        // Arguments after the two listeners are key/value pairs: action and slug.
        General.send(this, new PostFormRequest(settings.getServerUrl(), new BlogResponseListener(this),
                new BlogErrorListener(this), "action", "getSingleBlog", "slug", slug));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        fullScreenPlayer = fullscreenPlayer; // FullscreenClickListener sets the blog's name for it
        // The copy above has to come first so the inherited handler sees this blog's player.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
