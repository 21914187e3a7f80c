/*
 * Fills the single blog post screen from a JSON array response, using its first object. It sets
 * the description HTML with inline images and clickable links, the title, header image, action
 * button, embedded video players and visit count. A failure in the main block shows a retry dialog
 * that reloads the post. A failure in the video block only hides the videos section, and a failure
 * for one video skips just that video. Each player built here is added to the activity's list and
 * handed to a FullscreenClickListener for its fullscreen button.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sytelor.app.charsoogh.utils.HtmlImageGetter;
import com.sytelor.app.charsoogh.utils.VideoSourceFactory;

import ir.vitline.app.android.R;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class BlogResponseListener implements Response.Listener<String> {
    final ActivitySingleBlog activity;

    BlogResponseListener(final ActivitySingleBlog activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        this.activity.hideLoading();
        JSONObject jsonObject;
        try {
            // Only the first element of the array is used; an empty array throws here and leads to
            // the retry dialog.
            jsonObject = new JSONArray(response).getJSONObject(0);
            // Newlines become <br /> tags because HTML would collapse raw line breaks, and
            // carriage returns are dropped, so "a\r\nb" becomes "a<br />b" before entities are
            // unescaped.
            final String description = StringEscapeUtils.unescapeHtml4(jsonObject.get("desc").toString().replace("\n", "<br />").replace("\r", ""));
            this.activity.descriptionText.setText(Html.fromHtml(description, new HtmlImageGetter(this.activity.descriptionText, this.activity), null));
            this.activity.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            // The preference holds the color without its leading '#', so "FF5722" becomes
            // "#FF5722" here.
            this.activity.descriptionText.setLinkTextColor(Color.parseColor("#" + this.activity.preferences.getAccentColor()));
            this.activity.titleText.setText(StringEscapeUtils.unescapeHtml4(jsonObject.get("title").toString()));
            // When the screen was opened with an empty title, the toolbar takes the title just
            // loaded.
            if (this.activity.initialTitle.equalsIgnoreCase("")) {
                this.activity.setupToolbar(this.activity, this.activity.titleText.getText().toString(), this.activity.getString(R.string.full_text));
            }
            this.activity.slug = jsonObject.get("slug").toString();
            if (jsonObject.get("image").toString().length() > 0) {
                Glide.with(this.activity).load(jsonObject.get("image").toString()).into(this.activity.imageView);
            }
            else {
                this.activity.findViewById(R.id.image_card).setVisibility(View.GONE);
            }
            // Any setting other than "on" hides the image card, even when a Glide load was already
            // started above.
            if (!this.activity.preferences.getShowImagesStatus().equalsIgnoreCase("on")) {
                this.activity.findViewById(R.id.image_card).setVisibility(View.GONE);
            }
            this.activity.actionButton.setOnClickListener(new BlogActionClickListener(this));
            try {
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Each player's height is 65% of the screen width, so a 1080 px wide screen gives
                // 702 px.
                final int widthPixels = displayMetrics.widthPixels;
                final String videos = jsonObject.get("videos").toString();
                if (videos.trim().length() <= 0) {
                    this.activity.videosSection.setVisibility(View.GONE);
                }
                else {
                    // One video address per line
                    final String[] videoUrls = videos.split("\n");
                    if (videoUrls.length <= 0) {
                        this.activity.videosSection.setVisibility(View.GONE);
                    }
                    else {
                        for (int i = 0; i < videoUrls.length; ++i) {
                            // A failure for one address skips only that video; the remaining
                            // addresses still get players.
                            try {
                                // Trimming removes stray spaces and a trailing "\r" left by "\r\n"
                                // line ends.
                                final String url = videoUrls[i].trim();
                                final SimpleExoPlayer player = new VideoSourceFactory().createPlayer(this.activity, url);
                                final PlayerView playerView = new PlayerView(this.activity);
                                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 10, 0, 10);
                                layoutParams.height = (int)(widthPixels * 0.65);
                                playerView.setLayoutParams(layoutParams);
                                playerView.setPlayer(player);
                                playerView.hideController();
                                final View videoItem = LayoutInflater.from(this.activity).inflate(R.layout.video_player_container, null, false);
                                ((TextView)videoItem.findViewById(R.id.video_title)).setText("");
                                final LinearLayout linearLayout = videoItem.findViewById(R.id.videoPlayerContainerLL);
                                linearLayout.addView(playerView);
                                videoItem.findViewById(R.id.switch_fullscreen).setOnClickListener(new FullscreenClickListener(this, player, url));
                                this.activity.videosContainer.addView(videoItem);
                                this.activity.players.add(player);
                            }
                            catch (Exception ex) {}
                        }
                    }
                }
            }
            catch (Exception ex2) {
                // An error outside the per-video loop hides the whole videos section but keeps the
                // text already shown.
                this.activity.videosSection.setVisibility(View.GONE);
            }
        }
        catch (Exception ex4) {
            // Returning here skips the visit count, whose JSON object may never have been parsed.
            this.activity.showRetryDialog(new RetryBlogRunnable(this));
            return;
        }
        // The visit count sits outside the main try, so a missing "visit" key leaves the text
        // unchanged instead of triggering a retry.
        try {
            // Only the value "no", in any case, hides the count; this differs from the image
            // setting, which needs "on" to show.
            if (this.activity.preferences.getShowVisitsStatus().equalsIgnoreCase("no")) {
                this.activity.visitsText.setVisibility(View.GONE);
            }
            else {
                final String visits = jsonObject.get("visit").toString();
                this.activity.visitsText.setText(visits + " " + this.activity.getString(R.string.visits_));
            }
        }
        catch (Exception ex3) {
        }
    }
}
