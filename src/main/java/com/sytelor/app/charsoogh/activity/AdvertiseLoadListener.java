/*
 * Fills the edit-advertise screen from a server response: the text is parsed as a JSON array, its
 * first object is read, and each field group (title, price, images, content, location, contact,
 * city) is copied into views and fields of the ActivityEditAdvertise it holds. Each group sits in
 * its own try block, so a missing or malformed key skips only that group. The city step runs in
 * the outer block, so a failure there, or a response that is not a JSON array, ends the method
 * after the earlier groups were applied. Images are fetched through Glide and reach the gallery
 * adapter later, through MainImageTarget and GalleryBitmapTarget.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.bumptech.glide.Glide;

import common.app.ui.list.adapter.GalleryImageAdapter;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class AdvertiseLoadListener implements Response.Listener<String> {
    final ActivityEditAdvertise activity;
    
    AdvertiseLoadListener(ActivityEditAdvertise activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(String response) {
        // The progress indicator is hidden before parsing, so it is dismissed even when the
        // response cannot be parsed.
        activity.hideProgress();
        try {
            JSONObject ad = new JSONArray(response).getJSONObject(0);
            String value;
            
            try {
                value = ad.get("title").toString();
                // Only the title is HTML-unescaped before display, e.g. "&amp;" becomes "&"; price
                // and content are shown as received.
                value = StringEscapeUtils.unescapeHtml4(value);
                activity.titleInput.setText(value);
            } catch (Exception e) {
                // ignore
            }
            
            try {
                value = ad.get("price").toString();
                activity.priceInput.setText(value);
            } catch (Exception e) {
                // ignore
            }
            
            try {
                value = ad.get("image").toString();
                String mainImageId = ad.get("image_id").toString();
                // An image value of "false" or empty means there is no main image, and in that
                // case the gallery is skipped too, even when it is present.
                if (!value.equalsIgnoreCase("false") && !value.equalsIgnoreCase("")) {
                    JSONArray gallery = ad.optJSONArray("gallery");
                    // The adapter is cast once and shared by every target, so the recycler must
                    // already hold a GalleryImageAdapter when the response arrives.
                    final GalleryImageAdapter adapter = (GalleryImageAdapter) activity.imagesRecycler.getAdapter();
                    // Each Glide load completes asynchronously, so bitmaps may arrive in any
                    // order; only the index handed to each target fixes its slot.
                    Glide.with(activity).asBitmap().load(value).into(new MainImageTarget(this, adapter, mainImageId));
                    
                    if (gallery != null && gallery.length() > 0) {
                        for (int i = 0; i < gallery.length(); i++) {
                            JSONObject galleryItem = gallery.getJSONObject(i);
                            String attachId = galleryItem.get("attach_id").toString();
                            value = galleryItem.get("url").toString();
                            // The target inserts at i + 1.
                            Glide.with(activity).asBitmap().load(value).into(new GalleryBitmapTarget(this, adapter, i, attachId));
                        }
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            
            try {
                value = ad.get("content").toString();
                activity.contentInput.setText(value);
            } catch (Exception e) {
                // ignore
            }
            
            try {
                // Location is read only when the session reports maps enabled; an empty or "false"
                // coordinate leaves the activity's current value unchanged, and showLocation runs
                // either way.
                if (activity.session.isMapEnabled()) {
                    value = ad.get("lat").toString();
                    if (!value.equalsIgnoreCase("") && 
                        !value.equalsIgnoreCase("false")) {
                        activity.latitude = value;
                    }
                    value = ad.get("long").toString();
                    if (!value.equalsIgnoreCase("") && 
                        !value.equalsIgnoreCase("false")) {
                        activity.longitude = value;
                    }
                    activity.showLocation();
                }
            } catch (Exception e) {
                // ignore
            }
            
            try {
                JSONObject contact = ad.getJSONObject("contact");
                value = ad.get("show_email").toString();
                String email = contact.get("email").toString();
                activity.emailInput.setText(email);
                // The checkbox is checked only for the text "on" in any letter case; any other
                // value unchecks it.
                if (value.equalsIgnoreCase("on")) {
                    activity.showEmailCheck.setChecked(true);
                } else {
                    activity.showEmailCheck.setChecked(false);
                }
            } catch (Exception e) {
                // ignore
            }
            
            // Keeps the last category whose term_id differs from the root city id, e.g. ids [root,
            // 12, 34] give 34. If every id is the root, districtId stays empty.
            final JSONArray cityCategories = ad.getJSONArray("city_categories");
            String districtId = "";
            for (int i = 0; i < cityCategories.length(); i++) {
                final JSONObject cityCategory = cityCategories.getJSONObject(i);
                if (!cityCategory.get("term_id").toString().equalsIgnoreCase(activity.session.getRootCityId())) {
                    districtId = cityCategory.get("term_id").toString();
                }
            }
            value = "";
            // Looks up the name of the chosen id. When districtId is empty, the name stays empty too.
            for (int i = 0; i < cityCategories.length(); i++) {
                final JSONObject cityCategory = cityCategories.getJSONObject(i);
                if (cityCategory.get("term_id").toString().equalsIgnoreCase(districtId)) {
                    value = cityCategory.get("name").toString();
                }
            }
            // A missing city_categories key throws into the outer catch, so setCity is not called
            // at all in that case.
            activity.setCity(districtId, value);
        } catch (Exception e) {
            // ignore
        }
    }
}
