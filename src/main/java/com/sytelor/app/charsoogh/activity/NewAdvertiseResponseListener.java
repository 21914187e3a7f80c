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

/**
 * Builds the new-ad form from the server response: the category fields list, the district picker
 * for the session city, and the optional premium offer.
 */
class NewAdvertiseResponseListener implements Response.Listener<String> {
    final ActivityNewAdvertise activity;

    NewAdvertiseResponseListener(final ActivityNewAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        JSONException e;
        try {
            this.activity.hideLoading();
            // A missing "districts" or "fields" array throws JSONException. That shows the
            // connection error with a reload retry.
            JSONObject json = new JSONObject(response);
            JSONArray cats = json.getJSONArray("districts");
            JSONArray fields = json.getJSONArray("fields");
            List<JSONObject> items = new ArrayList<>();
            int i = 0;
            while (i < fields.length()) {
                items.add(fields.getJSONObject(i));
                i++;
            }
            // 1 is LinearLayoutManager.VERTICAL.
            this.activity.fieldsRecycler.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
            this.activity.fieldsRecycler.setAdapter(new CategoryAdapter(this.activity, items));
            List<String[]> dItems = new ArrayList<>();
            int i2 = 0;
            // Only the first entry whose id matches the session city, compared ignoring case,
            // supplies districts. Each of its children becomes an {id, title} pair.
            while (true) {
                if (i2 >= cats.length()) {
                    break;
                } else if (cats.getJSONObject(i2).get("id").toString().equalsIgnoreCase(this.activity.session.getCityId())) {
                    JSONArray catList = cats.getJSONObject(i2).getJSONArray("children");
                    int j = 0;
                    while (true) {
                        int j2 = j;
                        if (j2 >= catList.length()) {
                            break;
                        }
                        String[] dis = {catList.getJSONObject(j2).get("id").toString(), catList.getJSONObject(j2).get("title").toString()};
                        dItems.add(dis);
                        j = j2 + 1;
                    }
                    break;
                } else {
                    i2++;
                }
            }
            // If the city has no districts, the whole district row is hidden.
            if (dItems.size() > 0) {
                this.activity.districtButton.setOnClickListener(new DistrictClickListener2(this, dItems));
            } else {
                this.activity.findViewById(R.id.districtLL).setVisibility(View.GONE);
            }
            // Premium parsing has its own catch. Any failure here is ignored, and the rest of the
            // form still loads.
            try {
                JSONObject object = json.getJSONObject("premium");
                this.activity.premiumPrice = object.get("price").toString();
                // An empty price or "0" disables premium. For a price of 5000, the xxxx
                // placeholder in the joined text becomes 5000.
                if (this.activity.premiumPrice.equalsIgnoreCase("") || this.activity.premiumPrice.equalsIgnoreCase("0")) {
                    this.activity.premiumEnabled = false;
                    this.activity.premiumCategory = null;
                    this.activity.premiumLayout.setVisibility(View.GONE);
                } else {
                    this.activity.premiumEnabled = true;
                    this.activity.premiumCategory = object.get("settedCat").toString().trim();
                    this.activity.premiumLayout.setVisibility(View.VISIBLE);
                    String text = this.activity.getString(R.string.price_replace_important) + " " + this.activity.session.getCurrency() + " " + this.activity.getString(R.string.price_replace_2_important);
                    this.activity.premiumText.setText(text.replace("xxxx", this.activity.premiumPrice));
                }
            } catch (Exception e2) {
            }
            // Price formatting is attached only after the response has parsed. It uses
            // English-locale digits and the session currency.
            this.activity.priceEdit.addTextChangedListener(new PriceFormatWatcher(this.activity.priceEdit, Locale.ENGLISH, 0, this.activity.priceWordsView, this.activity.session.getCurrency()));
        } catch (JSONException e3) {
            e = e3;
            e.printStackTrace();
            this.activity.showConnectionError(new RetryLoadRunnable(this));
        }
    }
}
