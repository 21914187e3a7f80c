/*
 * Applies the server's settings response on the splash screen. Each setting is read and stored in
 * the activity's preferences inside its own try block, so a missing or malformed key skips only
 * that setting and leaves the earlier stored value. The city list is required: without it, the
 * JSON failure path shows a toast and a retry that fetches the settings again. After storing, the
 * method may prepare an update dialog. It then routes to login, to city selection or to the main
 * screen, based on the stored preferences.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.AlertDialog;
import android.widget.Toast;

import com.android.volley.Response;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SplashSettingsListener implements Response.Listener<String> {
    final SplashActivity activity;

    SplashSettingsListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A body that is not a JSON object throws here and goes straight to the final catch,
            // so nothing is stored.
            JSONObject jsonObject = new JSONObject(response);
            try {
                // get throws when the key is missing. toString turns any value into text,
                // including JSON null, which becomes "null". An empty catch therefore only skips
                // that one setting.
                String logo = jsonObject.get("logo").toString();
                activity.prefs.setLogo(logo);
            }

            catch(Exception e) {

            }

            try {
                // These keys share one try, so a failure stops the remaining steps partway
                // through. If plan_submit_enable is missing, plan_enable is already stored but
                // plan_visit_enable is not, because it is stored only after plan_submit_enable is
                // read.
                String plan_enable = jsonObject.get("plan_enable").toString();
                activity.prefs.setPlanEnable(plan_enable);
                String plan_visit_enable = jsonObject.get("plan_visit_enable").toString();
                String plan_submit_enable = jsonObject.get("plan_submit_enable").toString();
                activity.prefs.setPlanVisitEnable(plan_visit_enable);
                activity.prefs.setPlanSubmitEnable(plan_submit_enable);
            }

            catch(Exception e) {

            }

            try {
                String slider = jsonObject.get("slider").toString();
                activity.prefs.setSlider(slider);
            }

            catch(Exception e) {

            }

            try {
                String header = jsonObject.get("header").toString();
                activity.prefs.setHeader(header);
            }

            catch(Exception e) {

            }

            try {
                String footer = jsonObject.get("footer").toString();
                activity.prefs.setFooter(footer);
            }
            catch(Exception e) {

            }

            try {
                String profile_enable = jsonObject.get("profile_enable").toString();
                activity.prefs.setProfileEnable(profile_enable);
            }

            catch(Exception e) {

            }

            try {
                String background_color = jsonObject.get("splash_background_color_app").toString();
                // The background color is stored before the text color is read, so a missing text
                // color still keeps the new background.
                activity.prefs.setSplashBackgroundColor(background_color);

                String text_color = jsonObject.get("splash_text_color_app").toString();
                activity.prefs.setSplashTextColor(text_color);
            }
            catch(Exception e) {

            }

            try {
                // getJSONObject throws unless the value is a JSON object, so a string or array
                // here skips this setting. The object itself is passed to preferences.
                JSONObject extra_map = jsonObject.getJSONObject("extra_map");
                activity.prefs.setExtraMap(extra_map);
            }

            catch(Exception e) {

            }

            try {
                String price_filter_remove = jsonObject.get("price_filter_remove").toString();
                activity.prefs.setPriceFilterRemove(price_filter_remove);
            }

            catch(Exception e) {

            }

            try {
                String plan_profile_enable = jsonObject.get("plan_profile_enable").toString();
                activity.prefs.setPlanProfileEnable(plan_profile_enable);
            }

            catch(Exception e) {

            }

            try {
                String fixed_search = jsonObject.get("fixed_search").toString();
                activity.prefs.setFixedSearch(fixed_search);
            }

            catch(Exception e) {

            }

            try {
                String other_ads = jsonObject.get("other_ads").toString();
                activity.prefs.setOtherAds(other_ads);
            }
            catch(Exception e) {

            }

            try {
                String blog_name = jsonObject.get("blog_name").toString();
                activity.prefs.setBlogName(blog_name);
            }
            catch(Exception e) {

            }

            try {
                String select_all_default = jsonObject.get("select_all_default").toString();
                activity.prefs.setSelectAllDefault(select_all_default);
            }

            catch(Exception e) {

            }

            try {
                String profile_show = jsonObject.get("profile_show").toString();
                activity.prefs.setProfileShow(profile_show);
            }

            catch(Exception e) {

            }

            try {
                String list_item = jsonObject.get("list_item").toString();
                activity.prefs.setListItem(list_item);
            }

            catch(Exception e) {

            }

            try {
                String calender = jsonObject.get("date_select_type").toString();
                String calenderBlog = jsonObject.get("blog_date_select_type").toString();
                activity.prefs.setDateSelectType(calender);
                activity.prefs.setBlogDateSelectType(calenderBlog);
            }

            catch(Exception e) {

            }

            try {
                String blog_status = jsonObject.get("blog_status").toString();
                activity.prefs.setBlogStatus(blog_status);
            }

            catch(Exception e) {

            }

            try {
                // This is stored as the object's JSON text, unlike extra_map, singleAdv and
                // settingsAdv, which pass the object.
                JSONObject submit_ad_validations = jsonObject.getJSONObject("submit_ad_validations");
                activity.prefs.setSubmitAdValidations(submit_ad_validations.toString());
            }

            catch(Exception e) {

            }

            try {
                String blog_slider_status = jsonObject.get("blog_slider_status").toString();
                activity.prefs.setBlogSliderStatus(blog_slider_status);
            }

            catch(Exception e) {

            }

            try {
                String app_name = jsonObject.get("app_name").toString();
                activity.prefs.setAppName(app_name);
            }

            catch(Exception e) {

            }

            try {
                String sku1 = jsonObject.get("sku_featured").toString();
                activity.prefs.setSkuFeatured(sku1);
            }

            catch(Exception e) {

            }

            try {
                String sku2 = jsonObject.get("sku_ladder").toString();
                activity.prefs.setSkuLadder(sku2);
            }

            catch(Exception e) {

            }

            try {
                String blog_visit = jsonObject.get("blog_visit").toString();
                activity.prefs.setBlogVisit(blog_visit);
            }

            catch(Exception e) {

            }

            try {
                String sku_categories = jsonObject.get("sku_categories").toString();
                activity.prefs.setSkuCategories(sku_categories);
            }

            catch(Exception e) {

            }

            try {
                String bazaar_s = jsonObject.get("bazaar_rsa").toString();
                activity.prefs.setBazaarRsa(bazaar_s);
            }

            catch(Exception e) {

            }

            try {
                String payment_method = jsonObject.get("payment_method").toString();
                activity.prefs.setPaymentMethod(payment_method);
            }

            catch(Exception e) {

            }

            try {
                JSONObject singleAdv = jsonObject.getJSONObject("singleAdv");
                activity.prefs.setSingleAdv(singleAdv);
            }

            catch(Exception e) {

            }

            try {
                JSONObject settingsAdv = jsonObject.getJSONObject("settingsAdv");
                activity.prefs.setSettingsAdv(settingsAdv);
            }

            catch(Exception e) {

            }

            try {
                String fonts = jsonObject.get("font").toString();
                activity.prefs.setFont(fonts);
            }
            catch(Exception e) {

            }

            try {
                String wpml = jsonObject.get("wpml").toString();
                // Only "true" or "1", in any case, turn wpml on and then read langs. Any other
                // value stores "false". If langs is missing or not an object, wpml is already set
                // to "true" but no langs are stored.
                if(wpml.equalsIgnoreCase("true") || wpml.equalsIgnoreCase("1")) {
                    activity.prefs.setWpml("true");
                    JSONObject wpmlObj = jsonObject.getJSONObject("langs");
                    activity.prefs.setLangs(wpmlObj);
                }
                else {
                    activity.prefs.setWpml("false");
                }
            }

            catch(Exception e) {

            }

            try {
                String currency = jsonObject.get("currency").toString();
                activity.prefs.setCurrency(currency);
            }
            catch(Exception e) {

            }

            try {
                String show_submit_ad = jsonObject.get("submit_ad").toString();
                activity.prefs.setSubmitAd(show_submit_ad);
            }
            catch(Exception e) {

            }

            try {
                String contact_show = jsonObject.get("contact_show").toString();
                activity.prefs.setContactShow(contact_show);
            }
            catch(Exception e) {

            }

            try {
                // Because get(...).toString() is used, an array or object value here is stored as
                // its JSON text.
                String report_fields = jsonObject.get("report_fields").toString();
                activity.prefs.setReportFields(report_fields);
            }
            catch(Exception e) {

            }

            try {
                String app_motto = jsonObject.get("app_motto").toString();
                activity.prefs.setAppMotto(app_motto);
            }
            catch(Exception e) {

            }

            try {
                String color = jsonObject.get("color").toString();
                activity.prefs.setColor(color);
            }

            catch(Exception e) {

            }

            try {
                String cheshmak = jsonObject.get("cheshmak").toString();
                activity.prefs.setCheshmak(cheshmak);
            }
            catch(Exception e) {

            }

            try {
                String smsEnable = jsonObject.get("sms").toString();
                activity.prefs.setSms(smsEnable);
            }
            catch(Exception e) {

            }

            try {
                String relatedEnable = jsonObject.get("related_status").toString();
                activity.prefs.setRelatedStatus(relatedEnable);
            }
            catch(Exception e) {

            }

            try {
                String upgradeForwardActivition = jsonObject.get("upgrade_forward_activition").toString();
                activity.prefs.setUpgradeForwardActivition(upgradeForwardActivition);
            }
            catch(Exception e) {

            }

            try {
                String relatedName = jsonObject.get("related_name").toString();
                activity.prefs.setRelatedName(relatedName);
            }
            catch(Exception e) {

            }

            try {
                String visitEnable = jsonObject.get("visit_enable").toString();
                activity.prefs.setVisitEnable(visitEnable);
            }
            catch(Exception e) {

            }

            try {
                String warningAd = jsonObject.get("warning_ad").toString();
                activity.prefs.setWarningAd(warningAd);
            }
            catch(Exception e) {

            }

            try {
                String support = jsonObject.get("support").toString();
                activity.prefs.setSupport(support);
            }
            catch(Exception e) {

            }

            try {
                JSONObject whatsUp = jsonObject.getJSONObject("support_btn");
                activity.prefs.setSupportBtn(whatsUp);
            }

            catch(Exception e) {

            }

            try {
                String noneText = jsonObject.get("none_price").toString();
                activity.prefs.setNonePrice(noneText);
            }

            catch(Exception e) {

            }

            try {
                // applyChanges is called at this point, before the about, map, navigation,
                // location, city and other later settings are set.
                activity.prefs.applyChanges();
            }

            catch(Exception e) {

            }

            try {
                String about = jsonObject.get("about").toString();
                // about is stored before aboutID is read, so a missing aboutID still keeps the new
                // about text. rules and rulesID, and select_city_button and city_type, behave the
                // same way.
                activity.prefs.setAbout(about);

                String aboutid = jsonObject.get("aboutID").toString();
                activity.prefs.setAboutId(aboutid);
            }

            catch(Exception e) {

            }

            try {
                String activeMap = jsonObject.get("is_map_active").toString();
                // Boolean.parseBoolean gives true only for "true" in any case, so "1" stores
                // false. The flag is stored before map_token is read.
                activity.prefs.setMapActive(Boolean.parseBoolean(activeMap));

                String mapToken = jsonObject.get("map_token").toString();
                activity.prefs.setMapToken(mapToken);
            }

            catch(Exception e) {

            }

            try {
                // The value must be a JSON array. It is stored as its JSON text.
                String topItems = jsonObject.getJSONArray("top_nav_items").toString();
                activity.prefs.setTopNavItems(topItems);
            }

            catch(Exception e) {

            }

            try {
                String topTitle = jsonObject.get("top_nav_menu_title_style").toString();
                activity.prefs.setTopNavMenuTitleStyle(topTitle);
            }

            catch(Exception e) {

            }

            try {
                String musicSetting = jsonObject.get("aparat").toString();
                activity.prefs.setAparat(musicSetting);
            }

            catch(Exception e) {

            }

            try {
                String lng = jsonObject.get("def_long").toString();
                String lat = jsonObject.get("def_lat").toString();
                // The default location is stored only when both values are neither empty nor
                // "false", compared ignoring case. For example, def_lat "false" leaves the earlier
                // default in place. Latitude is passed first, even though longitude is read first.
                if(!lat.equalsIgnoreCase("") && !lat.equalsIgnoreCase("false") && !lng.equalsIgnoreCase("") && !lng.equalsIgnoreCase("false")) {
                    activity.prefs.setDefaultLocation(lat, lng);
                }
            }

            catch(Exception e) {

            }

            try {
                String numOfImage = jsonObject.get("max_num_image").toString();
                activity.prefs.setMaxNumImage(numOfImage);
            }

            catch(Exception e) {

            }

            try {
                String rule = jsonObject.get("rules").toString();
                activity.prefs.setRules(rule);

                String ruleID = jsonObject.get("rulesID").toString();
                activity.prefs.setRulesId(ruleID);
            }

            catch(Exception e) {

            }

            try {
                String zeroPrice = jsonObject.get("zero_price").toString();
                activity.prefs.setZeroPrice(zeroPrice);
            }

            catch(Exception e) {

            }

            try {
                String featuredName = jsonObject.get("featured_name").toString();
                activity.prefs.setFeaturedName(featuredName);
            }

            catch(Exception e) {

            }

            try {
                String thirdButton = jsonObject.get("third_button").toString();
                activity.prefs.setThirdButton(thirdButton);
            }

            catch(Exception e) {

            }

            try {
                String selectCityButton = jsonObject.get("select_city_button").toString();
                activity.prefs.setSelectCityButton(selectCityButton);

                String cityType = jsonObject.get("city_type").toString();
                activity.prefs.setCityType(cityType);
            }

            catch(Exception e) {

            }

            try {
                String showCatCount = jsonObject.get("show_cat_count").toString();
                activity.prefs.setShowCatCount(showCatCount);
            }

            catch(Exception e) {

            }

            try {
                String districts = jsonObject.get("districts").toString();
                // districts, like the other get(...).toString() settings, accepts any JSON type
                // and stores its text form.
                activity.prefs.setDistricts(districts);
            }

            catch(Exception e) {

            }

            try {
                String facebookUrl = jsonObject.get("facebook").toString();
                activity.prefs.setFacebook(facebookUrl);
            }

            catch(Exception e) {

            }

            try {
                String youtubeUrl = jsonObject.get("youtube").toString();
                activity.prefs.setYoutube(youtubeUrl);
            }

            catch(Exception e) {

            }

            try {
                String linkedinUrl = jsonObject.get("linkedin").toString();
                activity.prefs.setLinkedin(linkedinUrl);
            }

            catch(Exception e) {

            }

            try {
                String instagramUrl = jsonObject.get("instagram").toString();
                activity.prefs.setInstagram(instagramUrl);
            }

            catch(Exception e) {

            }

            try {
                String whatsText = jsonObject.get("whats").toString();
                activity.prefs.setWhats(whatsText);
            }

            catch(Exception e) {

            }

            try {
                String twitterText = jsonObject.get("twitter").toString();
                activity.prefs.setTwitter(twitterText);
            }

            catch(Exception e) {

            }

            try {
                String telegramUrl = jsonObject.get("telegram").toString();
                activity.prefs.setTelegram(telegramUrl);
            }

            catch(Exception e) {

            }

            try {
                String uploadType = jsonObject.get("upload_type").toString();
                activity.prefs.setUploadType(uploadType);
            }

            catch(Exception e) {

            }

            try {
                String adIdSetting = jsonObject.get("ad_id_show").toString();
                activity.prefs.setAdIdShow(adIdSetting);
            }

            catch(Exception e) {

            }

            try {
                // getJSONArray throws unless the value is an array, so any other type skips this
                // setting.
                JSONArray customLinkArr = jsonObject.getJSONArray("custom_links_settings");
                String jsonStr = customLinkArr.toString();
                activity.prefs.setCustomLinksSettings(jsonStr);
            }

            catch(Exception e) {

            }

            try {
                String removeDate = jsonObject.get("remove_date").toString();
                activity.prefs.setRemoveDate(removeDate);
            }

            catch(Exception e) {

            }

            try {
                String topLoc = jsonObject.get("top_nav_location").toString();
                activity.prefs.setTopNavLocation(topLoc);
            }

            catch(Exception e) {

            }

            try {
                String imgPlaceholder = jsonObject.get("default_img").toString();
                activity.prefs.setDefaultImg(imgPlaceholder);
            }

            catch(Exception e) {

            }

            // a missing city list counts as a failed load
            activity.prefs.setCities(jsonObject.getJSONArray("cities").toString());

            try {
                // A version_code above 131 prepares an update dialog. For example, 132 prepares it
                // and 131 does not. A code that is not an integer throws NumberFormatException,
                // which the empty catch swallows, so no dialog is prepared.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String is_update = jsonObject.get("version_code").toString();
                String link = jsonObject.get("version_link").toString();
                String is_force = jsonObject.get("is_force").toString();

                if(Integer.parseInt(is_update) > 131) {
                    builder.setTitle(activity.getString(R.string.update_title));

                    // Only "true", in any case, forces the update. In that case the dialog cannot
                    // be cancelled and has no cancel button. Any other value, including "1", gives
                    // a cancel button.
                    if(is_force.equalsIgnoreCase("true")) {
                        builder.setMessage(activity.getString(R.string.force_update_notice));
                        builder.setCancelable(false);
                    }
                    else {
                        builder.setMessage(activity.getString(R.string.not_force_update_notice));
                        builder.setNegativeButton(activity.getString(R.string.cancel_btn), new UpdateCancelListener(this));
                    }

                    builder.setPositiveButton(activity.getString(R.string.update_title), new UpdateDownloadListener(this, link));
                    // The builder is only stored on the activity here. Nothing in this method
                    // shows it.
                    activity.updateDialog = builder;
                }
            }

            catch(Exception e) {

            }

            // Login comes first: it opens when login is required and no user is stored. Otherwise,
            // with no stored city, an all-cities default of "on" stores city id "-1" with the
            // all-of label and opens main. If the default is not "on", the city picker is built
            // from the response. A stored city goes straight to main.
            if(activity.prefs.getLoginRequired().equalsIgnoreCase("true") && activity.prefs.getLoggedUser().equalsIgnoreCase("")) {
                activity.openLogin();
            }
            else {
                if(activity.prefs.getCityId().equalsIgnoreCase("")) {
                    if(activity.prefs.getAllCitiesDefault().equalsIgnoreCase("on")) {
                        activity.prefs.setCityId("-1");
                        activity.prefs.setCityName(activity.getString(R.string.all_of));
                        activity.openMain();
                    }
                    else {
                        // This reads the same cities key that was already read successfully above.
                        activity.showCities(jsonObject.getJSONArray("cities"));
                    }
                }
                else {
                    activity.openMain();
                }
            }
        }
        catch(JSONException e) {
            // Only a JSONException is caught here. The per-setting blocks swallow their own
            // exceptions, so this runs for a body that is not a JSON object, or for a cities value
            // that is missing or not an array.
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
            activity.showRetry(new SplashRetryRunnable(this));
        }
    }
}
