package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;

import common.app.ui.list.adapter.GalleryImageAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

// AdvertiseLoadListener.java - بارگذاری آگهی
class AdvertiseLoadListener implements Response.Listener<String> {
    final ActivityEditAdvertise activity;
    
    AdvertiseLoadListener(ActivityEditAdvertise activity) {
        this.activity = activity;
    }
    
    /**
     * Fills the edit form from the reply. Only the first element of the JSON array is read.
     */
    @Override
    public void onResponse(String response) {
        activity.hideProgress();
        // Each field has its own try, so a missing or malformed key leaves only that input unset.
        // An empty array, or a missing "city_categories", ends at the outer catch and skips
        // setCity.
        try {
            JSONArray ja = new JSONArray(response);
            JSONObject ad = ja.getJSONObject(0);
            String atti;
            
            try {
                atti = ad.get("title").toString();
                atti = k.a.a.a.c_2.a(atti);
                activity.titleInput.setText(atti);
            } catch (Exception e) {
                // ignore
            }
            
            try {
                atti = ad.get("price").toString();
                activity.priceInput.setText("" + atti);
            } catch (Exception e) {
                // ignore
            }
            
            try {
                atti = ad.get("image").toString();
                String imgID = ad.get("image_id").toString();
                // A main image of "false" or empty skips the gallery too, even when it has
                // entries. A missing image_id skips the whole image block.
                if (!atti.equalsIgnoreCase("false") && !atti.equalsIgnoreCase("")) {
                    JSONArray gJa = ad.optJSONArray("gallery");
                    final GalleryImageAdapter adapter = (GalleryImageAdapter) activity.imagesRecycler.getAdapter();
                    d.c.a.l_2<Bitmap> request = d.c.a.c_2.a(activity).d();
                    request.a(atti);
                    // The main image and the gallery images load asynchronously, so they may
                    // complete in any order.
                    request.a(new MainImageTarget(this, adapter, imgID));
                    
                    if (gJa != null && gJa.length() > 0) {
                        for (int i = 0; i < gJa.length(); i++) {
                            JSONObject imo = gJa.getJSONObject(i);
                            atti = imo.get("attach_id").toString();
                            // Copied into finals for the target. The target inserts at index + 1.
                            final int index = i;
                            final String Imgid = atti;
                            atti = imo.get("url").toString();
                            d.c.a.l_2<Bitmap> galleryRequest = d.c.a.c_2.a(activity).d();
                            galleryRequest.a(atti);
                            galleryRequest.a(new GalleryBitmapTarget(this, adapter, index, Imgid));
                        }
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            
            try {
                atti = ad.get("content").toString();
                activity.contentInput.setText(atti);
            } catch (Exception e) {
                // ignore
            }
            
            try {
                if (activity.session.isMapEnabled()) {
                    atti = ad.get("lat").toString();
                    // A "false" or empty coordinate keeps the activity's current value.
                    // showLocation runs either way.
                    if (!atti.equalsIgnoreCase("") && 
                        !atti.equalsIgnoreCase("false")) {
                        activity.latitude = atti;
                    }
                    atti = ad.get("long").toString();
                    if (!atti.equalsIgnoreCase("") && 
                        !atti.equalsIgnoreCase("false")) {
                        activity.longitude = atti;
                    }
                    activity.showLocation();
                }
            } catch (Exception e) {
                // ignore
            }
            
            try {
                JSONObject c = ad.getJSONObject("contact");
                // show_email is read from the ad itself and the address from its contact object.
                // Any value other than "on" unchecks the box.
                atti = ad.get("show_email").toString();
                String ma = c.get("email").toString();
                activity.emailInput.setText(ma);
                if (atti.equalsIgnoreCase("on")) {
                    activity.showEmailCheck.setChecked(true);
                } else {
                    activity.showEmailCheck.setChecked(false);
                }
            } catch (Exception e) {
                // ignore
            }
            
            // Keeps the last category whose term_id differs from the root city id, e.g. ids [root,
            // 12, 34] give 34. If every id is the root, cat stays empty.
            final JSONArray catAr = ad.getJSONArray("city_categories");
            String cat = "";
            for (int i = 0; i < catAr.length(); i++) {
                final JSONObject catObj = catAr.getJSONObject(i);
                if (!catObj.get("term_id").toString().equalsIgnoreCase(activity.session.getRootCityId())) {
                    cat = catObj.get("term_id").toString();
                }
            }
            atti = "";
            // Looks up the name of the chosen id. When cat is empty, the name stays empty too.
            for (int i = 0; i < catAr.length(); i++) {
                final JSONObject catObj = catAr.getJSONObject(i);
                if (catObj.get("term_id").toString().equalsIgnoreCase(cat)) {
                    atti = catObj.get("name").toString();
                }
            }
            activity.setCity(cat, atti);
        } catch (Exception e) {
            // ignore
        }
    }
}
