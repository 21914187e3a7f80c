/*
 * Shows one ad identified by the "postId" extra. onCreate binds the views and places a SliderView
 * and a 200 dp Mapbox MapView at the front of their containers. It wires the report and comments
 * buttons, then calls reload, which posts a SingleAdvertiseRequest whose listeners fill the screen
 * or offer a retry. The report flow reads reason strings from settings, shows them in a list
 * dialog and posts "reportPost" with the chosen reason. showRestrictionMessage replaces the
 * contact button with a restriction notice.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.maps.MapView;
import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;

import slider.SliderView;

public class ActivitySingleAdvertise extends VideoActivity {
    AppPreferences session;
    String postId;
    boolean allCities;
    /**
     * Default style, replaced in onCreate by the "style" key of the extra map settings when
     * present.
     */
    String mapStyle = "streets";
    String mapPin = "pin1";
    TextView titleTextView, toolbarTitleTextView, dateTextView, priceTextView, advertiseIdTextView, noticeTextView,
            visitsTextView, contentTextView, districtTextView, relatedTitleTextView, restrictionTextView;
    View videosCard, ladderView, featuredView, sliderIndicator, mapActionView, openMapButton, contactButton,
            mediaButton, ratingButton, commentsView, bannerContainer;
    ViewGroup videosContainer;
    ImageView bannerImageView;
    SliderView sliderView;
    MapView mapView;
    RecyclerView fieldsRecyclerView, relatedRecyclerView, otherAdsRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_advertise);
        setupToolbar(this, "", "");
        session = settings;
        postId = getIntent().getStringExtra("postId");
        // optString falls back to the current value, so "streets" stays when the key is missing.
        mapStyle = settings.getExtraMap().optString("style", mapStyle);
        // The toolbar title view is looked up inside toolbarView, not in the activity layout.
        toolbarTitleTextView = toolbarView.findViewById(R.id.title_tv);
        titleTextView = findViewById(R.id.ad_title);
        dateTextView = findViewById(R.id.ad_date);
        priceTextView = findViewById(R.id.ad_price);
        advertiseIdTextView = findViewById(R.id.ad_id);
        ladderView = findViewById(R.id.ad_ladder);
        featuredView = findViewById(R.id.ad_featured);
        noticeTextView = findViewById(R.id.ad_notice);
        visitsTextView = findViewById(R.id.ad_visits);
        restrictionTextView = findViewById(R.id.ad_restriction);
        // Both fields point at one view; showRestrictionMessage later clears only mediaButton.
        contactButton = mediaButton = findViewById(R.id.ad_contact_btn);
        contentTextView = findViewById(R.id.ad_content);
        fieldsRecyclerView = findViewById(R.id.ad_fields_rv);
        districtTextView = findViewById(R.id.ad_district);
        videosCard = findViewById(R.id.ad_videos_card);
        videosContainer = findViewById(R.id.ad_videos_container);
        mapActionView = openMapButton = findViewById(R.id.ad_open_map);
        ratingButton = findViewById(R.id.ad_rating_btn);
        commentsView = findViewById(R.id.ad_comments_btn);
        bannerContainer = findViewById(R.id.ad_banner_ll);
        bannerImageView = findViewById(R.id.ad_banner_iv);
        relatedTitleTextView = findViewById(R.id.ad_related_title);
        relatedRecyclerView = findViewById(R.id.ad_related_rv);
        otherAdsRecyclerView = findViewById(R.id.ad_other_ads_rv);
        sliderIndicator = findViewById(R.id.slider_indicator);
        sliderView = new SliderView(this);
        ((RelativeLayout) findViewById(R.id.slider_rl)).addView(sliderView, 0);
        // Mapbox must be initialised before a MapView is constructed.
        Mapbox.getInstance(this, settings.getMapToken());
        mapView = new MapView(this);
        ((ViewGroup) findViewById(R.id.map_all_ll)).addView(mapView, 0, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (200 * getResources().getDisplayMetrics().density)));
        findViewById(R.id.ad_report_btn).setOnClickListener(v -> showReportDialog());
        commentsView.setOnClickListener(v -> startActivity(new Intent(this, CommentsActivity.class)
                .putExtra("postId", postId).putExtra("rating_is_open", "no")));
        reload();
    }

    void reload() {
        showLoading();
        General.send(this, new SingleAdvertiseRequest(this, Request.Method.POST, settings.getServerUrl(),
                new SingleAdvertiseListener(this), new SingleAdvertiseErrorListener(this)));
    }

    void showReportDialog() {
        try {
            // Report reasons are stored in settings as a JSON array string; each element becomes
            // one dialog item.
            JSONArray fields = new JSONArray(settings.getReportFields());
            final String[] reasons = new String[fields.length()];
            for (int i = 0; i < reasons.length; i++) reasons[i] = fields.getString(i);
            new AlertDialog.Builder(this).setTitle(R.string.ad_report)
                    .setItems(reasons, (dialog, which) -> sendReport(reasons[which])).show();
        } catch (JSONException e) {
        }
    }

    void sendReport(final String reportText) {
        showLoading();
        // The listener is built once and shared with the retry runnable, so a retry reports the
        // same reason text.
        final ReportResponseListener listener = new ReportResponseListener(this, reportText);
        General.send(this, new PostFormRequest(settings.getServerUrl(), listener, error -> showRetry(new ReportRetryRunnable(listener)),
                "action", "reportPost", "postId", postId, "text", reportText, "userId", settings.getUserId()));
    }

    void showRestrictionMessage(String message) {
        restrictionTextView.setText(message);
        restrictionTextView.setVisibility(View.VISIBLE);
        contactButton.setVisibility(View.GONE);
        // From here on mediaButton is null, while contactButton still refers to the now hidden
        // view.
        mediaButton = null;
    }
}
