/*
 * Handles the server reply that defines the edit-advertise form. It hides the progress view,
 * parses the JSON, fills the fields list through a CategoryAdapter, builds district choices for
 * the session's city, attaches a price formatter and finally calls fillForm. A JSONException stops
 * the work part way and shows a retry dialog whose runnable calls reloadFields.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import classifieds.android.ui.main.adapter.CategoryAdapter;

import com.android.volley.Response;
import com.sytelor.app.charsoogh.utils.NumberTextWatcher;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EditAdvertiseDataListener implements Response.Listener<String> {
    final ActivityEditAdvertise editAdvertiseActivity;

    EditAdvertiseDataListener(ActivityEditAdvertise editAdvertiseActivity) {
        this.editAdvertiseActivity = editAdvertiseActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            editAdvertiseActivity.hideProgress();
            final JSONObject jsonObject = new JSONObject(response);
            // Both arrays are read before any view is set up, so a reply lacking either key goes
            // straight to the retry dialog.
            final JSONArray districts = jsonObject.getJSONArray("districts");
            final JSONArray fields = jsonObject.getJSONArray("fields");

            final List<JSONObject> items = new ArrayList<>();
            for (int i = 0; i < fields.length(); i++) {
                items.add(fields.getJSONObject(i));
            }
            this.editAdvertiseActivity.fieldsRecycler.setLayoutManager(new LinearLayoutManager(this.editAdvertiseActivity, LinearLayoutManager.VERTICAL, false));
            this.editAdvertiseActivity.fieldsRecycler.setAdapter(new CategoryAdapter(this.editAdvertiseActivity, items));

            final List districtItems = new ArrayList<>();
            for (int i = 0; i < districts.length(); i++) {
                final JSONObject obj = districts.getJSONObject(i);
                // Ids are compared as strings ignoring case, and only the first matching district
                // is used. For example, with session city "5", an entry with id 5 and two children
                // yields two rows such as {"12", title}.
                if (obj.get("id").toString().equalsIgnoreCase(this.editAdvertiseActivity.session.getCityId())) {
                    final JSONArray children = obj.getJSONArray("children");
                    for (int j = 0; j < children.length(); j++) {
                        districtItems.add(new String[]{children.getJSONObject(j).get("id").toString(), children.getJSONObject(j).get("title").toString()});
                    }
                    break;
                }
            }
            // With no matching city or no children, the district row is hidden instead of being
            // wired.
            if (districtItems.size() > 0) {
                this.editAdvertiseActivity.districtSelector.setOnClickListener(new DistrictClickListener(this, districtItems));
            } else {
                this.editAdvertiseActivity.findViewById(R.id.districtLL).setVisibility(View.GONE);
            }

            Locale locale = Locale.ENGLISH;
            // Each successful call adds one more watcher to priceInput; it formats with
            // Locale.ENGLISH, passes 0, and updates the price label with the session currency.
            this.editAdvertiseActivity.priceInput.addTextChangedListener(new NumberTextWatcher(this.editAdvertiseActivity.priceInput, locale, 0, this.editAdvertiseActivity.priceLabel, this.editAdvertiseActivity.session.getCurrency()));
            // fillForm runs last, after the adapter, the district listener and the watcher exist.
            this.editAdvertiseActivity.fillForm();
        } catch (JSONException e) {
            e.printStackTrace();
            editAdvertiseActivity.showRetryDialog(new EditAdvertiseReloadRunnable(this));
        }
    }
}
