/*
 * Wraps the private "settings" SharedPreferences file as named accessors for server address, user
 * session, display options and feature flags. Every value is stored as a string: booleans go
 * through String.valueOf and JSON objects through toString. Setters write through put and getters
 * read through get, which returns a per-key default when nothing is stored. Several getters are
 * aliases of another getter, and some pairs use method names that differ from their key, so the
 * key string, not the method name, decides which setter feeds which getter.
 */
package com.sytelor.app.charsoogh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

import ir.vitline.app.android.R;

public class AppPreferences {
    private final Context context;
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.context = context;
        // Every instance opens the same named file, so a value written through one instance is
        // readable through any other.
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        // Returns a new wrapper on each call rather than a cached one; state lives in the shared
        // preferences file, not in the wrapper.
        return new AppPreferences(context);
    }

    private String get(String key, String def) {
        return prefs.getString(key, def);
    }

    private void put(String key, String value) {
        // apply() updates the in-memory values at once, so a following get sees the new value, and
        // writes to disk in the background without reporting failure.
        prefs.edit().putString(key, value).apply();
    }

    public void applyChanges() {
    }

    // server
    public String getServerUrl() { return get("protocol", "http://") + get("server", context.getString(R.string.server_address)); }
    public void setServer(String hostPortPath) { put("server", hostPortPath); }
    public void setProtocol(String protocol) { put("protocol", protocol); }
    public void setIndexData(String raw) { put("index_data", raw); }
    /**
     * Alias that stores the raw text under the same index_data key as setIndexData.
     */
    public void saveConfig(String raw) { setIndexData(raw); }
    public String getIndexData() { return get("index_data", ""); }

    // city and lists
    public String getCityId() { return get("city_id", ""); }
    /**
     * Same value as getCityId; both read city_id.
     */
    public String getCity() { return getCityId(); }
    public void setCityId(String id) { put("city_id", id); }
    public String getCityName() { return get("city_name", ""); }
    public void setCityName(String name) { put("city_name", name); }
    public String getCitiesJson() { return get("cities", "[]"); }
    public String getCities() { return getCitiesJson(); }
    public void setCities(String json) { put("cities", json); }
    public String getCategoriesJson() { return get("categories", "{\"categories\":[]}"); }
    public void setCategoriesJson(String json) { put("categories", json); }
    /**
     * The stored value is a JSON object, and only its "categories" array is returned as text. If
     * the stored text is not valid JSON or lacks that key, the exception is caught and "[]" is
     * returned; the default also yields "[]".
     */
    public String getCategories() {
        try {
            return new JSONObject(getCategoriesJson()).getJSONArray("categories").toString();
        } catch (Exception e) {
            return new JSONArray().toString();
        }
    }
    public String getRootCityId() { return get("root_city_id", ""); }

    // user
    public boolean isLoggedIn() { return getUserId().length() > 0; }
    /**
     * A non-empty user_id is what isLoggedIn treats as logged in; getLoggedUser returns this same
     * value.
     */
    public String getUserId() { return get("user_id", ""); }
    public void setUserId(String id) { put("user_id", id); }
    public String getLoggedUser() { return getUserId(); }
    public String getUsername() { return get("username", ""); }
    public void setUsername(String username) { put("username", username); }
    public String getPhone() { return get("phone", ""); }
    public void setPhone(String phone) { put("phone", phone); }
    public String getUserNumber() { return getPhone(); }
    public String getEmail() { return get("email", ""); }
    public void setEmail(String email) { put("email", email); }
    public void setUserEmail(String email) { setEmail(email); }
    /**
     * Clears only the four account fields by writing empty strings; the purchase payload, server
     * and display settings stay stored.
     */
    public void logout() { setUserId(""); setUsername(""); setPhone(""); setEmail(""); }
    public String getLoginRequired() { return get("login_required", "false"); }
    /**
     * Creates a random UUID the first time and stores it, so every later call returns the same
     * string until the payload key is overwritten.
     */
    public String getPurchasePayload(Context context) {
        if (get("payload", "").length() == 0) put("payload", UUID.randomUUID().toString());
        return get("payload", "");
    }

    // look
    public String getToolbarStyle() { return get("toolbar_style", "material"); }
    /**
     * The default is six hex digits with no leading "#"; getThemeColor returns the same stored
     * value.
     */
    public String getPrimaryColor() { return get("color", "3F51B5"); }
    public String getThemeColor() { return getPrimaryColor(); }
    public void setColor(String color) { put("color", color); }
    public String getAccentColor() { return get("accent_color", "FF4081"); }
    public String getLogoUrl() { return get("logo", ""); }
    public void setLogo(String logo) { put("logo", logo); }
    public void setSplashBackgroundColor(String v) { put("splash_background_color_app", v); }
    public void setSplashTextColor(String v) { put("splash_text_color_app", v); }
    public void setFont(String v) { put("font", v); }
    public void setAppName(String v) { put("app_name", v); }
    public void setAppMotto(String v) { put("app_motto", v); }
    public void setListItem(String v) { put("list_item", v); }
    public void setTopNavItems(String v) { put("top_nav_items", v); }
    public void setTopNavMenuTitleStyle(String v) { put("top_nav_menu_title_style", v); }
    public void setTopNavLocation(String v) { put("top_nav_location", v); }
    public void setDefaultImg(String v) { put("default_img", v); }
    public void setSlider(String v) { put("slider", v); }
    public void setHeader(String v) { put("header", v); }
    public void setFooter(String v) { put("footer", v); }
    public void setFixedSearch(String v) { put("fixed_search", v); }
    public void setSelectCityButton(String v) { put("select_city_button", v); }
    public void setCityType(String v) { put("city_type", v); }
    public void setShowCatCount(String v) { put("show_cat_count", v); }
    public void setDistricts(String v) { put("districts", v); }
    public String getThirdButtonType() { return get("third_button", "blog"); }
    public void setThirdButton(String v) { put("third_button", v); }
    public String getAllCitiesDefault() { return get("select_all_default", "on"); }
    public void setSelectAllDefault(String v) { put("select_all_default", v); }
    public void setWpml(String v) { put("wpml", v); }
    /**
     * Stored as the object's JSON text; it has to be parsed again when read.
     */
    public void setLangs(JSONObject v) { put("langs", v.toString()); }

    // ads
    public String getCurrency() { return get("currency", ""); }
    public void setCurrency(String v) { put("currency", v); }
    /**
     * Returned as a string with default "5"; callers must parse it before using it as a count.
     */
    public String getMaxImages() { return get("max_num_image", "5"); }
    public void setMaxNumImage(String v) { put("max_num_image", v); }
    public String getDateFormat() { return get("date_select_type", "normal"); }
    public void setDateSelectType(String v) { put("date_select_type", v); }
    public void setBlogDateSelectType(String v) { put("blog_date_select_type", v); }
    /**
     * Reads remove_date, the key setRemoveDate writes.
     */
    public String getHideDateStatus() { return get("remove_date", "off"); }
    public void setRemoveDate(String v) { put("remove_date", v); }
    /**
     * Reads none_price, the key setNonePrice writes.
     */
    public String getEmptyPriceText() { return get("none_price", ""); }
    public void setNonePrice(String v) { put("none_price", v); }
    /**
     * Holds a comma-separated list of category ids; General.isPriceHidden strips spaces and splits
     * it, so "3, 7" hides prices for categories "3" and "7".
     */
    public String getZeroPrice() { return get("zero_price", ""); }
    public void setZeroPrice(String v) { put("zero_price", v); }
    /**
     * Flags in this class use either "yes" or "on" as their enabled default depending on the key,
     * so callers must compare against the word that key uses.
     */
    public String getShowAdvertiseId() { return get("ad_id_show", "yes"); }
    public void setAdIdShow(String v) { put("ad_id_show", v); }
    public String getSingleNotice() { return get("warning_ad", ""); }
    public void setWarningAd(String v) { put("warning_ad", v); }
    public String getShowVisits() { return get("visit_enable", "yes"); }
    public void setVisitEnable(String v) { put("visit_enable", v); }
    public String getRelatedAdsStatus() { return get("related_status", "on"); }
    public void setRelatedStatus(String v) { put("related_status", v); }
    public String getRelatedAdsTitle() { return get("related_name", ""); }
    public void setRelatedName(String v) { put("related_name", v); }
    public String getOtherAdsStatus() { return get("other_ads", "on"); }
    public void setOtherAds(String v) { put("other_ads", v); }
    /**
     * Parses the stored text on every call; invalid JSON is caught and an empty object is
     * returned, the same as when nothing is stored.
     */
    public JSONObject getSingleBanner() {
        try {
            return new JSONObject(get("singleAdv", "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
    public void setSingleAdv(JSONObject v) { put("singleAdv", v.toString()); }
    public void setSettingsAdv(JSONObject v) { put("settingsAdv", v.toString()); }
    public void setExtraMap(JSONObject v) { put("extra_map", v.toString()); }
    public void setPriceFilterRemove(String v) { put("price_filter_remove", v); }
    public void setSubmitAd(String v) { put("submit_ad", v); }
    public void setSubmitAdValidations(String v) { put("submit_ad_validations", v); }
    public void setContactShow(String v) { put("contact_show", v); }
    public void setReportFields(String v) { put("report_fields", v); }
    public void setFeaturedName(String v) { put("featured_name", v); }
    public void setUploadType(String v) { put("upload_type", v); }
    /**
     * Reads upgrade_forward_activition, the key setUpgradeForwardActivition writes; default "off".
     */
    public String getUpgradeState() { return get("upgrade_forward_activition", "off"); }
    public void setUpgradeForwardActivition(String v) { put("upgrade_forward_activition", v); }

    // plans and profile
    public String getPlanSetting() { return get("plan_enable", "off"); }
    /**
     * Alias of getPlanSetting, reading plan_enable.
     */
    public String getPrivatePluginStatus() { return getPlanSetting(); }
    public void setPlanEnable(String v) { put("plan_enable", v); }
    public void setPlanVisitEnable(String v) { put("plan_visit_enable", v); }
    public void setPlanSubmitEnable(String v) { put("plan_submit_enable", v); }
    public void setPlanProfileEnable(String v) { put("plan_profile_enable", v); }
    public String getPlanExemptSetting() { return get("plan_exempt", "off"); }
    /**
     * Inverted flag: when plan_visit_enable is "on" in any letter case this returns "off", and for
     * any other value, the default "off" included, it returns "on". getFreeProfileAccess applies
     * the same inversion to plan_profile_enable.
     */
    public String getFreeContactAccess() { return get("plan_visit_enable", "off").equalsIgnoreCase("on") ? "off" : "on"; }
    public String getFreeProfileAccess() { return get("plan_profile_enable", "off").equalsIgnoreCase("on") ? "off" : "on"; }
    public String getProfilePluginStatus() { return get("profile_enable", "yes"); }
    public void setProfileEnable(String v) { put("profile_enable", v); }
    public String getProfileCardStatus() { return get("profile_show", "yes"); }
    public void setProfileShow(String v) { put("profile_show", v); }

    // payment
    public String getMarket() { return get("payment_method", ""); }
    /**
     * Written here and read back by getMarket.
     */
    public void setPaymentMethod(String v) { put("payment_method", v); }
    public void setSkuFeatured(String v) { put("sku_featured", v); }
    public void setSkuLadder(String v) { put("sku_ladder", v); }
    public void setSkuCategories(String v) { put("sku_categories", v); }
    public void setBazaarRsa(String v) { put("bazaar_rsa", v); }
    public void setCheshmak(String v) { put("cheshmak", v); }
    public void setSms(String v) { put("sms", v); }

    // blog
    public void setBlogName(String v) { put("blog_name", v); }
    public void setBlogStatus(String v) { put("blog_status", v); }
    public void setBlogSliderStatus(String v) { put("blog_slider_status", v); }
    /**
     * Reads blog_visit, a different key from the visit_enable that getShowVisits reads.
     */
    public String getShowVisitsStatus() { return get("blog_visit", "yes"); }
    public void setBlogVisit(String v) { put("blog_visit", v); }
    public String getShowImagesStatus() { return get("blog_show_images", "on"); }
    public void setAparat(String v) { put("aparat", v); }

    // map
    public boolean isMapEnabled() { return Boolean.parseBoolean(get("is_map_active", "false")); }
    /**
     * Stored as "true" or "false"; isMapEnabled parses it with Boolean.parseBoolean, so only
     * "true" in any letter case counts as enabled and a missing key means disabled.
     */
    public void setMapActive(boolean v) { put("is_map_active", String.valueOf(v)); }
    public String getMapToken() { return get("map_token", ""); }
    public void setMapToken(String v) { put("map_token", v); }
    /**
     * Empty string when no location was stored; getLatitude and getLongitude return these same
     * values.
     */
    public String getDefaultLatitude() { return get("def_lat", ""); }
    public String getDefaultLongitude() { return get("def_long", ""); }
    public String getLatitude() { return getDefaultLatitude(); }
    public String getLongitude() { return getDefaultLongitude(); }
    /**
     * Writes both coordinates together, so they are replaced as a pair.
     */
    public void setDefaultLocation(String lat, String lng) { put("def_lat", lat); put("def_long", lng); }

    // pages and links
    public String getAbout() { return get("about", ""); }
    public void setAbout(String v) { put("about", v); }
    public void setAboutId(String v) { put("aboutID", v); }
    public String getRules() { return get("rules", ""); }
    public void setRules(String v) { put("rules", v); }
    public void setRulesId(String v) { put("rulesID", v); }
    public String getCustomLinksSettings() { return get("custom_links_settings", "[]"); }
    public void setCustomLinksSettings(String v) { put("custom_links_settings", v); }
    public void setSupport(String v) { put("support", v); }
    public void setSupportBtn(JSONObject v) { put("support_btn", v.toString()); }
    public void setFacebook(String v) { put("facebook", v); }
    public void setYoutube(String v) { put("youtube", v); }
    public void setLinkedin(String v) { put("linkedin", v); }
    public void setInstagram(String v) { put("instagram", v); }
    public void setWhats(String v) { put("whats", v); }
    public void setTwitter(String v) { put("twitter", v); }
    public void setTelegram(String v) { put("telegram", v); }
    public String getAppName() { return get("app_name", ""); }
    /**
     * Default "[]"; setReportFields stores the raw text, which is returned unparsed.
     */
    public String getReportFields() { return get("report_fields", "[]"); }
    /**
     * Same parse-or-empty-object handling as getSingleBanner, applied to extra_map.
     */
    public JSONObject getExtraMap() {
        try {
            return new JSONObject(get("extra_map", "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    // upgrade (account)
    public String getSkuLadder() { return get("sku_ladder", ""); }
    public String getSkuFeatured() { return get("sku_featured", ""); }
    public String getSkuCategories() { return get("sku_categories", ""); }
    public String getBazaarRsa() { return get("bazaar_rsa", ""); }
}
