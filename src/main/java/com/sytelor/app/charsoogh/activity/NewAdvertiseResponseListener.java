/*
 * Handles the server's reply for the new advert form. It hides the loading state and fills the
 * fields list from the fields array. It collects the districts of the session's city, then wires
 * the district button or hides the district row. It sets up the optional premium offer and
 * attaches a price formatter to the price input. A JSON error in the required parts shows a
 * connection error whose retry reloads the data.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.sytelor.app.charsoogh.utils.PriceFormatWatcher;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.screens.main.adapters.CategoryAdapter;

class NewAdvertiseResponseListener implements Response.Listener<String> {
    final ActivityNewAdvertise activity;

    NewAdvertiseResponseListener(final ActivityNewAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        try {
            this.activity.hideLoading();
            JSONObject json = new JSONObject(response);
            // Both arrays are required: if either key is missing, getJSONArray throws and the
            // outer catch offers a retry instead of a half-built form.
            JSONArray districts = json.getJSONArray("districts");
            JSONArray fields = json.getJSONArray("fields");
            List<JSONObject> items = new ArrayList<>();
            int i = 0;
            while (i < fields.length()) {
                items.add(fields.getJSONObject(i));
                i++;
            }
            this.activity.fieldsRecycler.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
            this.activity.fieldsRecycler.setAdapter(new CategoryAdapter(this.activity, items));
            List<String[]> districtItems = new ArrayList<>();
            int cityIndex = 0;
            // Finds the first city whose id, compared as text without regard to case, equals the
            // session city, copies its children as {id, title} pairs and stops. For session city 5
            // and districts [{id 3}, {id 5, children [{id 51, title A}]}], the result is one pair
            // {51, A}.
            while (true) {
                if (cityIndex >= districts.length()) {
                    break;
                } else if (districts.getJSONObject(cityIndex).get("id").toString().equalsIgnoreCase(this.activity.session.getCityId())) {
                    JSONArray children = districts.getJSONObject(cityIndex).getJSONArray("children");
                    int j = 0;
                    while (true) {
                        if (j >= children.length()) {
                            break;
                        }
                        String[] district = {children.getJSONObject(j).get("id").toString(), children.getJSONObject(j).get("title").toString()};
                        districtItems.add(district);
                        j++;
                    }
                    break;
                } else {
                    cityIndex++;
                }
            }
            // With no matching city, or a city with no children, the whole district row is hidden
            // instead of wiring a button to an empty list.
            if (districtItems.size() > 0) {
                this.activity.districtButton.setOnClickListener(new DistrictClickListener2(this, districtItems));
            } else {
                this.activity.findViewById(R.id.districtLL).setVisibility(View.GONE);
            }
            // Premium data is optional. Any failure here, including a missing premium object, is
            // ignored and leaves the premium fields as they were.
            try {
                JSONObject premium = json.getJSONObject("premium");
                this.activity.premiumPrice = premium.get("price").toString();
                // A price of "" or "0" turns premium off, clears its category and hides the
                // layout. Otherwise the trimmed settedCat becomes the category, and each xxxx in
                // the composed message is replaced by the price.
                if (this.activity.premiumPrice.equalsIgnoreCase("") || this.activity.premiumPrice.equalsIgnoreCase("0")) {
                    this.activity.premiumEnabled = false;
                    this.activity.premiumCategory = null;
                    this.activity.premiumLayout.setVisibility(View.GONE);
                } else {
                    this.activity.premiumEnabled = true;
                    this.activity.premiumCategory = premium.get("settedCat").toString().trim();
                    this.activity.premiumLayout.setVisibility(View.VISIBLE);
                    String text = this.activity.getString(R.string.price_replace_important) + " " + this.activity.session.getCurrency() + " " + this.activity.getString(R.string.price_replace_2_important);
                    this.activity.premiumText.setText(text.replace("xxxx", this.activity.premiumPrice));
                }
            } catch (Exception e2) {
            }
            this.activity.priceEdit.addTextChangedListener(new PriceFormatWatcher(this.activity.priceEdit, Locale.ENGLISH, 0, this.activity.priceWordsView, this.activity.session.getCurrency()));
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.showConnectionError(new RetryLoadRunnable(this));
        }
    }
}
