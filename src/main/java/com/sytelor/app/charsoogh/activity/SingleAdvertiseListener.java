/*
 * Parses one advertise-detail JSON response and fills the views of ActivitySingleAdvertise with
 * it, using only the first entry of "postData". Each section of the page (title, date, videos,
 * price, badges, notice, slider, content, fields, districts, map, contact, related and other ads,
 * rating, banner, profile card) sits in its own try, so a missing or malformed key hides or skips
 * that section alone. Session settings switch many sections on or off. Click handling goes to
 * helper listener classes built with this listener. Errors outside those guards, such as
 * unparsable JSON or a failing plan check, reach the outer catch, which shows an error with a
 * retry.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.res.Resources;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sytelor.app.charsoogh.adapter.AdvertiseItemAdapter;
import com.sytelor.app.charsoogh.adapter.AdvertiseSliderAdapter;
import com.sytelor.app.charsoogh.adapter.FieldsAdapter;
import com.sytelor.app.charsoogh.model.AdvertiseItem;
import com.sytelor.app.charsoogh.utils.General;
import com.sytelor.app.charsoogh.utils.HtmlImageGetter;
import com.sytelor.app.charsoogh.utils.VideoSourceFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.vitline.app.android.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Its only state is the target activity; every view and session value is reached through that
 * field.
 */
class SingleAdvertiseListener implements Response.Listener<String> {
    final ActivitySingleAdvertise activity;

    SingleAdvertiseListener(final ActivitySingleAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        // The loading indicator is dismissed first, so it also goes away on the empty-data return
        // and on the error-with-retry path.
        activity.hideLoading();
        try {
            // A body that is not JSON, or one that lacks a "postData" array, throws here and lands
            // in the outer catch, which offers a retry.
            JSONObject responseObject = new JSONObject(response);
            JSONArray postData = responseObject.getJSONArray("postData");
            // An empty array means the ad is not available: the not-available panel is shown and
            // nothing else is filled.
            if (postData.length() <= 0) {
                activity.findViewById(R.id.not_available_ll).setVisibility(View.VISIBLE);
                return;
            }
            JSONObject postDataFirst = postData.getJSONObject(0);
            try {
                // unescapeHtml4 turns entities such as &amp; into plain characters, and the same
                // text goes to both the page title and the toolbar.
                String title = StringEscapeUtils.unescapeHtml4(postDataFirst.get("title").toString());
                activity.titleTextView.setText(title);
                activity.toolbarTitleTextView.setText(title);
            } catch (Exception ex) {
            }

            try {
                // The setting "normal" shows the absolute "date" field; any other value shows the
                // relative "human_diff" text.
                if (activity.session.getDateFormat().equalsIgnoreCase("normal")) {
                    String dateStr = postDataFirst.get("date").toString();
                    activity.dateTextView.setText(dateStr);
                } else {
                    String date = postDataFirst.get("human_diff").toString();
                    activity.dateTextView.setText(date);
                }
            } catch (Exception ex) {
            }
            // Runs after the date block, so the hide setting clears the date whichever format was
            // used.
            if (activity.session.getHideDateStatus().equalsIgnoreCase("on")) {
                activity.dateTextView.setText("");
            }
            // VIDEO  FETCH
            try {
                // The screen width in pixels sets each player's height below.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                String videosStr = postDataFirst.get("videos").toString();
                // A blank or whitespace-only "videos" value hides the whole video card.
                if (videosStr.trim().length() <= 0) {
                    activity.videosCard.setVisibility(View.GONE);
                } else {
                    // Each line of the field is one video URL and gets its own player.
                    String[] videos = videosStr.split("\n");
                    if (videos.length > 0) {

                        for (int i = 0; i < videos.length; i++) {
                            // Each video has its own try, so a bad URL drops only that player and
                            // the others still appear.
                            try {
                                String oneVideo = videos[i].toString().trim();

                                SimpleExoPlayer player = new VideoSourceFactory().createPlayer(activity, oneVideo);
                                PlayerView playerView = new PlayerView(activity);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 10, 0, 10);
                                // The player is 65% as tall as the screen is wide: a 1080 px
                                // screen gives (int)(1080 * 0.65) = 702 px, with 10 px margins
                                // above and below.
                                params.height = (int) (width * 0.65);
                                playerView.setLayoutParams(params);

                                playerView.setPlayer(player);
                                playerView.hideController();
                                View parent = LayoutInflater.from(activity).inflate(R.layout.video_player_container, null, false);
                                TextView strVdTitle = parent.findViewById(R.id.video_title);
                                strVdTitle.setText("");
                                LinearLayout videoPlayerContainerLL = parent.findViewById(R.id.videoPlayerContainerLL);
                                videoPlayerContainerLL.addView(playerView);


                                View goToFullScreen = parent.findViewById(R.id.switch_fullscreen);
                                // The fullscreen button gets the same player instance and URL as
                                // the inline view.
                                goToFullScreen.setOnClickListener(new VideoPlayClickListener(SingleAdvertiseListener.this, player, oneVideo));

                                activity.videosContainer.addView(parent);
                                // Every player created here is also recorded in the activity's
                                // players list.
                                activity.players.add(player);
                            } catch (Exception ex) {
                            }

                        }

                    } else {
                        activity.videosCard.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {
                // A failure before the loop, such as a missing "videos" key, hides the card;
                // players already added stay in the list.
                activity.videosCard.setVisibility(View.GONE);
            }

            String result = "";

            // CURRENCY
            try {
                String priceStr = postDataFirst.get("price").toString();
                // An empty price or "0" counts as no price and shows the session's empty-price
                // text instead of a number.
                if (priceStr.equalsIgnoreCase("") || priceStr.equalsIgnoreCase("0")) {
                    String priceType = activity.session.getEmptyPriceText();
                    activity.priceTextView.setText(priceType);
                } else {
                    try {
                        // Digits are grouped for display, so "2500000" becomes "2,500,000", with
                        // the separator taken from the default locale; a non-integer such as
                        // "12.5", or a value beyond the long range, fails to parse and the raw
                        // string is shown instead.
                        result = String.format("%,d", BigInteger.valueOf(Long.parseLong(priceStr)));
                        activity.priceTextView.setText(activity.getString(R.string.price) + result + " " + activity.session.getCurrency());
                    } catch (Exception ex) {
                        activity.priceTextView.setText(activity.getString(R.string.price) + priceStr + " " + activity.session.getCurrency());
                    }
                }

                // The click listener is attached in both branches, including the empty-price text.
                activity.priceTextView.setOnClickListener(new ProxyClickListener(SingleAdvertiseListener.this));
            } catch (Exception ex) {
            }


            // ADVERTISE ID
            try {
                // Any setting other than "no" shows the ad's "id" after the localized label.
                if (!activity.session.getShowAdvertiseId().equalsIgnoreCase("no")) {
                    String id = postDataFirst.get("id").toString();
                    activity.advertiseIdTextView.setText(activity.getString(R.string.advertise_id) + id);
                } else {
                    activity.advertiseIdTextView.setText("");
                }
            } catch (Exception ex) {
            }
            // IS LADDER
            try {
                String isLadder = postDataFirst.get("is_ladder").toString();
                // Only the exact value "yes" (any case) shows the ladder badge; everything else
                // hides it.
                if (isLadder.equalsIgnoreCase("yes")) {
                    activity.ladderView.setVisibility(View.VISIBLE);
                } else {
                    activity.ladderView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }

            // FEATURED
            try {
                String isFeatured = postDataFirst.get("featured").toString();
                // The featured flag is compared with the string "true", unlike the "yes" used for
                // the ladder flag.
                if (isFeatured.equalsIgnoreCase("true")) {
                    activity.featuredView.setVisibility(View.VISIBLE);
                } else {
                    activity.featuredView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }
            try {
                // The notice comes from the session, not from the response; a non-empty value
                // other than "false" is rendered as HTML with clickable links.
                if (activity.session.getSingleNotice().length() > 0 && !activity.session.getSingleNotice().equalsIgnoreCase("false")) {
                    activity.noticeTextView.setText(Html.fromHtml(activity.session.getSingleNotice()));
                    activity.noticeTextView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    activity.noticeTextView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }
            // VISIT
            try {
                // The "no" setting hides the visit count; any other setting shows "visit" followed
                // by the localized suffix.
                if (activity.session.getShowVisits().equalsIgnoreCase("no")) {
                    activity.visitsTextView.setVisibility(View.GONE);
                } else {
                    String visit = postDataFirst.get("visit").toString();
                    activity.visitsTextView.setText(visit + " " + activity.getString(R.string.visits_));
                }
            } catch (Exception ex) {
            }
            // SLIDER
            // WIDTH SETTING

            try {
                Resources resources = activity.getResources();
                // The slider is half the screen width tall plus 100 px: on a 1080 px screen that
                // is 540 + 100 = 640 px.
                float width = resources.getDisplayMetrics().widthPixels / 2.0f;
                activity.sliderView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) width + 100));

                String mainImg = postDataFirst.get("image").toString();
                // A missing main image ("false" or empty) still gets an adapter, with a single
                // empty slide and a null gallery, and the page indicator is hidden.
                if (mainImg.equalsIgnoreCase("false") || mainImg.equalsIgnoreCase("")) {
                    List<String> mSliderItems = new ArrayList<>();
                    mSliderItems.add("");
                    AdvertiseSliderAdapter adapter = new AdvertiseSliderAdapter(activity, mSliderItems, null, mainImg);
                    activity.sliderView.setSliderAdapter(adapter);
                    activity.sliderIndicator.setVisibility(View.GONE);
                } else {
                    // The main image is always the first slide, followed by the gallery URLs in
                    // order. A missing "gallery" leaves the main image alone in it.
                    JSONArray galleryAr = postDataFirst.optJSONArray("gallery");
                    // slider begin
                    List<String> mSliderItems = new ArrayList<>();
                    mSliderItems.add(mainImg);
                    // A gallery entry that is not an object, or has no "url", throws into this
                    // section's catch, so no slider adapter is set at all.
                    if (galleryAr != null && galleryAr.length() > 0) {
                        for (int i = 0; i < galleryAr.length(); i++) {
                            JSONObject galleryOne = galleryAr.getJSONObject(i);
                            String url = galleryOne.get("url").toString();
                            mSliderItems.add(url);
                        }
                    }
                    // The raw gallery array is passed along with the URL list built from it.
                    AdvertiseSliderAdapter adapter = new AdvertiseSliderAdapter(activity, mSliderItems, galleryAr, mainImg);
                    activity.sliderView.setSliderAdapter(adapter);
                    activity.sliderIndicator.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
            }
            // end of slider
            // CONTENT
            try {
                String content = postDataFirst.get("content").toString();
                // Newlines become <br /> before HTML parsing, because Html.fromHtml collapses
                // plain line breaks; carriage returns are dropped.
                content = content.replace("\n", "<br />");
                content = content.replace("\r", "");
                // Unescaping after the newline step turns encoded markup such as &lt;b&gt; into
                // real tags, which Html.fromHtml then renders.
                content = StringEscapeUtils.unescapeHtml4(content);
                // The image getter supplies drawables for any img tags in the content.
                Html.ImageGetter imgCon = new HtmlImageGetter(activity.contentTextView, activity);
                activity.contentTextView.setText(Html.fromHtml(content, imgCon, null));
                activity.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception ex) {
            }
            // FIELDS
            try {
                // Each kept field becomes a five-element row: name, value, is_only, only_admin and
                // is_numeric, in that order.
                JSONArray jsonArray = postDataFirst.getJSONArray("fields");
                List<String[]> fields = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject fieldJSonObject = jsonArray.getJSONObject(i);
                    String name = fieldJSonObject.get("name").toString();
                    // The value is trimmed and its line breaks are removed, so a multi-line value
                    // shows as one line.
                    String value = fieldJSonObject.get("value").toString().trim().replace("\n", "").replace("\r", "");
                    String isLineStr = fieldJSonObject.get("is_only").toString();
                    String isOnlyAdminStr = "";
                    // only_admin and is_numeric are optional, and either one stays "" when it is
                    // absent or null.
                    try {
                        if (!fieldJSonObject.isNull("only_admin"))
                            isOnlyAdminStr = fieldJSonObject.get("only_admin").toString();
                    } catch (Exception ex) {
                    }
                    String isNumericStr = "";
                    try {
                        if (!fieldJSonObject.isNull("is_numeric"))
                            isNumericStr = fieldJSonObject.get("is_numeric").toString();
                    } catch (Exception ex) {
                    }
                    // Admin-only fields and fields whose value is empty after trimming are
                    // skipped; for example, a value of "  " is dropped.
                    if (!isOnlyAdminStr.equalsIgnoreCase("yes")) {
                        // check value, if not empty, show
                        if (!(value.trim().length() <= 0)) {
                            fields.add(new String[]{name, value, isLineStr, isOnlyAdminStr, isNumericStr});
                        }
                    }
                }
                // A missing "fields" array, or a row without "name", "value" or "is_only", throws
                // before this point, so no adapter is set.
                activity.fieldsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                activity.fieldsRecyclerView.setAdapter(new FieldsAdapter(activity, fields));
            } catch (Exception ex) {
            }


            try {
                // Names of every city category except the session's own city are joined with " ،
                // ": with entries for the session city, "A" and "B", the text is "A ، B".
                JSONArray cityCats = postDataFirst.getJSONArray("city_categories");

                String names = "";
                for (int i = 0; i < cityCats.length(); i++) {
                    JSONObject em = cityCats.getJSONObject(i);
                    if (em.get("term_id").toString().equalsIgnoreCase(activity.session.getCityId())) {
                        // This is main geo city
                    } else {
                        if (names.length() == 0) {
                            names += em.get("name").toString();
                        } else {
                            names += " ، " + em.get("name").toString();
                        }
                    }
                }
                // If only the session city, or nothing, is listed, the district card is hidden; a
                // missing array hides it too.
                if (names.length() > 0) {
                    activity.districtTextView.setText(names);
                } else {
                    activity.findViewById(R.id.district_card).setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                activity.findViewById(R.id.district_card).setVisibility(View.GONE);
            }

            // hide the price for categories that don't show it
            try {
                // Runs after the price block, so a category that hides prices hides the price view
                // whatever text it was given.
                String catId = postDataFirst.get("cat_id").toString();
                if (General.isPriceHidden(activity, catId)) {
                    activity.priceTextView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }

            // MAP

            try {
                // Get latitude and longitude
                // if lat or long available, show it
                if (activity.session.isMapEnabled() && activity.session.getMapToken().length() > 5) {
                    // show map
                    String latitudeOfMarker = postDataFirst.get("lat").toString();
                    String longitudeOfMarker = postDataFirst.get("long").toString();
                    // The map needs both coordinates; an empty "lat" or "long" hides the map
                    // container, the map view and the map action view.
                    if (latitudeOfMarker.equalsIgnoreCase("") || longitudeOfMarker.equalsIgnoreCase("")) {
                        activity.findViewById(R.id.map_all_ll).setVisibility(View.GONE);
                        activity.mapView.setVisibility(View.GONE);
                        activity.mapActionView.setVisibility(View.GONE);
                    } else {
                        try {
                            // Coordinates that do not parse as doubles hide the same three views;
                            // parsed values go to MapStyleReadyCallback through getMapAsync.
                            final Double latFinal = Double.parseDouble(latitudeOfMarker);
                            final Double longFinal = Double.parseDouble(longitudeOfMarker);
                            activity.mapView.getMapAsync(new MapStyleReadyCallback(this, latFinal, longFinal));
                        } catch (Exception ex) {
                            activity.findViewById(R.id.map_all_ll).setVisibility(View.GONE);
                            activity.mapView.setVisibility(View.GONE);
                            activity.mapActionView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // hide map
                    activity.findViewById(R.id.map_all_ll).setVisibility(View.GONE);
                    activity.mapView.setVisibility(View.GONE);
                    activity.mapActionView.setVisibility(View.GONE);

                }
            } catch (Exception ex) {
                activity.findViewById(R.id.map_all_ll).setVisibility(View.GONE);
                activity.mapView.setVisibility(View.GONE);
                activity.mapActionView.setVisibility(View.GONE);
            }
            // CALL AND EMAIL

            try {
                // Without a "contact" object or "show_email", the contact button gets no click
                // listener.
                JSONObject contact = postDataFirst.getJSONObject("contact");
                String checkVisitContact = postDataFirst.get("show_email").toString();
                String phone = contact.get("phone").toString();
                String email = contact.get("email").toString();
                activity.contactButton.setOnClickListener(new ContactClickListener(this, phone, email, checkVisitContact));
            } catch (Exception ex) {
            }

            // Sits outside any section try, so the share icon gets its listener once the earlier
            // sections have run.
            activity.findViewById(R.id.share_iv).setOnClickListener(new ShareClickListener(this));
            // Related Advertises
            try {
                // Related ads appear only when the setting is "on"; a missing or malformed
                // "related" array leaves the section unchanged.
                if (activity.session.getRelatedAdsStatus().equalsIgnoreCase("on")) {
                    activity.relatedTitleTextView.setText(activity.session.getRelatedAdsTitle());
                    List<AdvertiseItem> relatedAdvertisesList = new ArrayList<>();
                    JSONArray related = postDataFirst.getJSONArray("related");
                    for (int i = 0; i < related.length(); i++) {
                        JSONObject advertiseItemObject = related.getJSONObject(i);
                        // Related entries use an uppercase "ID" key, unlike the "id" key of the
                        // main post.
                        String id = advertiseItemObject.get("ID").toString();
                        String title = advertiseItemObject.get("title").toString();
                        title = StringEscapeUtils.unescapeHtml4(title);
                        String image = advertiseItemObject.get("image").toString();
                        relatedAdvertisesList.add(new AdvertiseItem(id, title, image));
                    }
                    // An empty list hides the section instead of showing an empty row.
                    if (relatedAdvertisesList.size() > 0) {
                        activity.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        activity.relatedRecyclerView.setAdapter(new AdvertiseItemAdapter(activity, relatedAdvertisesList));
                    } else {
                        activity.findViewById(R.id.related_LL).setVisibility(View.GONE);
                    }
                } else {
                    activity.findViewById(R.id.related_LL).setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }
            // Other Advertises of the User
            try {
                // Unlike related ads, any failure while reading "other_ads" hides this section.
                if (activity.session.getOtherAdsStatus().equalsIgnoreCase("on")) {
                    // show user ads
                    List<AdvertiseItem> otherUserAdvertises = new ArrayList<>();
                    JSONArray receivedAdvertisesAr = postDataFirst.getJSONArray("other_ads");
                    for (int i = 0; i < receivedAdvertisesAr.length(); i++) {
                        JSONObject advertiseItemObject = receivedAdvertisesAr.getJSONObject(i);
                        String id = advertiseItemObject.get("ID").toString();
                        String title = advertiseItemObject.get("title").toString();
                        title = StringEscapeUtils.unescapeHtml4(title);
                        String image = advertiseItemObject.get("image").toString();
                        otherUserAdvertises.add(new AdvertiseItem(id, title, image));
                    }
                    if (otherUserAdvertises.size() > 0) {
                        activity.otherAdsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        activity.otherAdsRecyclerView.setAdapter(new AdvertiseItemAdapter(activity, otherUserAdvertises));
                    } else {
                        activity.findViewById(R.id.other_user_ads_LL).setVisibility(View.GONE);
                    }
                } else {
                    activity.findViewById(R.id.other_user_ads_LL).setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                activity.findViewById(R.id.other_user_ads_LL).setVisibility(View.GONE);
            }

            // Rate and comment
            try {
                // The rating listener receives the unescaped title, average, count and open flag
                // as strings.
                String title = postDataFirst.get("title").toString();
                title = StringEscapeUtils.unescapeHtml4(title);
                String average = postDataFirst.get("average").toString();
                String count = postDataFirst.get("rating_count").toString();
                String ratingIsOpen = postDataFirst.get("rating_is_open").toString();
                String commentIsOpen = postDataFirst.get("comment_is_open").toString();

                activity.ratingButton.setOnClickListener(new RatingClickListener(this, title, average, count, ratingIsOpen));
                // Comments are shown only for "yes"; a missing key among these five hides them
                // through the catch.
                if (commentIsOpen.equalsIgnoreCase("yes")) {
                    activity.commentsView.setVisibility(View.VISIBLE);
                } else {
                    activity.commentsView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                activity.commentsView.setVisibility(View.GONE);
            }

            try {
                // The banner comes from the session; missing "img" or "link" keys hide the banner
                // container.
                JSONObject banner = activity.session.getSingleBanner();
                String img = banner.get("img").toString();
                String link = banner.get("link").toString();

                if (img.length() > 0) {
                    //visible
                    activity.bannerContainer.setVisibility(View.VISIBLE);
                    //load image
                    Resources resources = activity.getResources();
                    double screenWidth = resources.getDisplayMetrics().widthPixels;
                    // The banner is a third as tall as it is wide: a 1080 px screen loads the
                    // image at 1080 x 360.
                    double bannerHeight = screenWidth / 3.0;
                    Glide.with(activity).load(img).apply(new RequestOptions().override((int) screenWidth, (int) bannerHeight)).into(activity.bannerImageView);
                    if (link.length() > 7) {
                        activity.bannerImageView.setOnClickListener(new BannerClickListener(this, link));
                    }
                } else {
                    //gone
                    activity.bannerContainer.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                activity.bannerContainer.setVisibility(View.GONE);
            }
            // Advertiser profile card

            // check the current user's plan when the private plugin is active
            if (activity.session.getPrivatePluginStatus().equalsIgnoreCase("on")) {
                // plugin is active
                if (activity.session.getFreeContactAccess().equalsIgnoreCase("on")) {
                    // no restriction
                } else {
                    // Reached only when the private plugin is on and free contact access is not; a
                    // null "userData" shows no message. This block has no try of its own, so a
                    // missing key here reaches the outer catch and shows the error with retry.
                    if (responseObject.isNull("userData")) {
                        // no user data
                    } else {
                        // check the current user's plan
                        JSONObject receivedUserData = responseObject.getJSONObject("userData");
                        // With status "true", a time of "finish" shows the plan-ended message;
                        // otherwise the plan must allow visiting and contact.
                        if (receivedUserData.get("status").toString().equalsIgnoreCase("true")) {
                            if (receivedUserData.get("time").toString().equalsIgnoreCase("finish")) {
                                // ended
                                activity.showRestrictionMessage(activity.getString(R.string.plan_time_ended));
                            } else {
                                String userPlan = receivedUserData.get("user_plan").toString();
                                // "user_plan" holds JSON text inside a string, so it is parsed a
                                // second time.
                                JSONObject jsonObject = new JSONObject(userPlan);
                                String visitAdsContactStatus = jsonObject.get("visit_contact_status").toString();
                                if (visitAdsContactStatus.equalsIgnoreCase("yes")) {
                                    // can visit ads and contact
                                } else {
                                    // can not
                                    activity.showRestrictionMessage(activity.getString(R.string.plan_cant_visit_contact));
                                }
                            }
                        } else {
                            // problem in getting information
                            activity.showRestrictionMessage(activity.getString(R.string.failed_getting_user_data));
                        }
                    }
                }
            }
            // The profile card is hidden if either setting is "no".
            if (activity.session.getProfileCardStatus().equalsIgnoreCase("no") || activity.session.getProfilePluginStatus().equalsIgnoreCase("no")) {
                activity.findViewById(R.id.card_profile).setVisibility(View.GONE);
            } else {
                JSONObject profile;
                try {
                    // A missing "profile" or "settings" object throws before the card is made
                    // visible.
                    profile = postDataFirst.getJSONObject("profile");
                    JSONObject settings = profile.getJSONObject("settings");
                    // show card
                    View profileCard = activity.findViewById(R.id.card_profile);
                    profileCard.setVisibility(View.VISIBLE);
                    // hide avatar if user wants
                    CircleImageView profileAvatar = activity.findViewById(R.id.profile_avatar);
                    // The "no" avatar setting hides the avatar; an empty avatar URL leaves the
                    // image view as it was.
                    if (settings.get("charsoogh_profile_avatar").toString().equalsIgnoreCase("no")) {
                        profileAvatar.setVisibility(View.GONE);
                    } else {
                        if (profile.get("avatar").toString().length() > 0) {
                            Glide.with(activity).load(profile.get("avatar").toString()).into(profileAvatar);
                        }
                    }
                    // set display name
                    TextView displayName = activity.findViewById(R.id.advertiser_name);
                    String name = profile.get("display_name").toString();
                    // fix if it is cellphone number
                    if (StringUtils.isNumeric(name)) {
                        // An 11-digit numeric name is masked to its first 4 and last 3 digits:
                        // "01234567890" becomes "0123XXXX890".
                        if (name.length() == 11) {
                            // show first 4 numbers, then xxxx then last 3 numbers
                            name = name.substring(0, 4) + "XXXX" + name.substring(8);
                        }
                    }
                    displayName.setText(name);

                    profileCard.setOnClickListener(new ProfileCardClickListener(this, profile));
                } catch (Exception ex) {
                    // Ends onResponse here, so the owner-plan check below runs only after the
                    // profile was read.
                    return;
                }

                try {
                    // check if private plugin
                    // check if user can see visitor profile
                    if (activity.session.getPrivatePluginStatus().equalsIgnoreCase("on")) {
                        // plugin activated
                        if (activity.session.getFreeProfileAccess().equalsIgnoreCase("on")) {
                            // no restriction
                        } else {
                            // check owner's plan
                            JSONObject ownerPlan = profile.getJSONObject("owner_plan");
                            // The card stays visible only if the owner's plan has status "true", a
                            // time other than "finish" and a plan_profile_status of "yes"; any
                            // other case, or a missing "owner_plan", throws into the catch, which
                            // hides the card.
                            if (ownerPlan.get("status").toString().equalsIgnoreCase("true")) {
                                // see owner plan.
                                String planTime = ownerPlan.get("time").toString();
                                String userPlan = ownerPlan.get("user_plan").toString();
                                JSONObject jsonObject = new JSONObject(userPlan);
                                String profilePlan = jsonObject.get("plan_profile_status").toString();
                                if (planTime.equalsIgnoreCase("finish") || !profilePlan.equalsIgnoreCase("yes")) {
                                    // error: card gone
                                    throw new Exception();
                                }
                            } else {
                                // error, card gone
                                throw new Exception();
                            }
                        }
                    } // --end of visitor profile thing
                } catch (Exception ex) {
                    activity.findViewById(R.id.card_profile).setVisibility(View.GONE);
                }
            }

        } catch (Exception ex) {
            // Reached on unparsable JSON, a missing "postData", or a failure in the unguarded plan
            // check; the ReloadTask wraps this listener for the retry.
            activity.showErrorWithRetry(new ReloadTask(this));
        }

    }
}
