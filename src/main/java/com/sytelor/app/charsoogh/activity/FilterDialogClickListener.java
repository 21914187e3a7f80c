/*
 * Builds and shows the map filter dialog each time its view is clicked. It fills a category
 * spinner from the categories JSON in preferences, flattening up to five nesting levels into one
 * list, and a city spinner from the cities JSON, preselecting the activity's current categoryId
 * and cityId. The spinners are stored on the activity, so those fields point to the newest
 * dialog's views, and the selection, touch and submit listeners receive this object to reach the
 * activity.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.sytelor.app.charsoogh.adapter.FieldRowAdapter;
import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class FilterDialogClickListener implements View.OnClickListener {
    final ActivityFullWidthMap activity;

    FilterDialogClickListener(ActivityFullWidthMap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new Dialog is built on every click; nothing from an earlier dialog is reused except
        // the activity fields overwritten below.
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_map_filter);
        CardView submit = dialog.findViewById(R.id.card_submit);
        activity.categorySpinner = dialog.findViewById(R.id.cat_spinner);
        activity.citySpinner = dialog.findViewById(R.id.city_spinner);
        // getThemeColor is expected to return bare hex digits, because the leading '#' for
        // Color.parseColor is prepended here.
        submit.setCardBackgroundColor(Color.parseColor("#" + new AppPreferences(activity).getThemeColor()));
        // Clears the default dialog window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        activity.categorySpinner.setVisibility(View.VISIBLE);
        // Each entry is {id, label}; entry 0, with id "false", stands for all categories and stays
        // selected when no id matches.
        List<String[]> catList = new ArrayList<String[]>();
        catList.add(new String[]{"false", activity.getString(R.string.all_categories)});
        String categoriesJson = activity.prefs.getCategoriesJson();
        try {
            // The categories JSON is an object holding a categories array, and each node has id,
            // title and a children array.
            JSONArray array = new JSONObject(categoriesJson).getJSONArray("categories");
            // catListIndex is a position in catList, not in the JSON, and a later matching id
            // overrides an earlier one.
            int catListIndex = 0;
            // a broken top-level entry leaves the spinner without adapter, a broken sub-category is skipped
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemData = array.getJSONObject(i);
                catList.add(new String[]{itemData.get("id").toString(), itemData.get("title").toString()});
                // Ids are compared as text, so "7" matches "7" but not "07".
                if (itemData.get("id").toString().equalsIgnoreCase(activity.categoryId)) {
                    catListIndex = catList.size() - 1;
                }
                // Each deeper level adds one more dash before the title, so the flat list shows
                // the tree: for categoryId "7" and categories [{id 3, children [{id 7}]}], catList
                // becomes [all, 3, "- 7"] and catListIndex is 2.
                if (itemData.getJSONArray("children").length() > 0)
                    for (int x = 0; x < itemData.getJSONArray("children").length(); x++) {
                        try {
                            JSONObject itemData1 = itemData.getJSONArray("children").getJSONObject(x);
                            catList.add(new String[]{itemData1.get("id").toString(), "- " + itemData1.get("title").toString()});
                            if (itemData1.get("id").toString().equalsIgnoreCase(activity.categoryId)) {
                                catListIndex = catList.size() - 1;
                            }
                            if (itemData1.getJSONArray("children").length() > 0)
                                for (int y = 0; y < itemData1.getJSONArray("children").length(); y++) {
                                    try {
                                        JSONObject itemData2 = itemData1.getJSONArray("children").getJSONObject(y);
                                        catList.add(new String[]{itemData2.get("id").toString(), "-- " + itemData2.get("title").toString()});
                                        if (itemData2.get("id").toString().equalsIgnoreCase(activity.categoryId)) {
                                            catListIndex = catList.size() - 1;
                                        }
                                        if (itemData2.getJSONArray("children").length() > 0)
                                            for (int z = 0; z < itemData2.getJSONArray("children").length(); z++) {
                                                try {
                                                    JSONObject itemData3 = itemData2.getJSONArray("children").getJSONObject(z);
                                                    catList.add(new String[]{itemData3.get("id").toString(), "--- " + itemData3.get("title").toString()});
                                                    if (itemData3.get("id").toString().equalsIgnoreCase(activity.categoryId)) {
                                                        catListIndex = catList.size() - 1;
                                                    }
                                                    // Fifth-level nodes are added without reading their
                                                    // children, so categories deeper than that never
                                                    // appear.
                                                    if (itemData3.getJSONArray("children").length() > 0)
                                                        for (int zz = 0; zz < itemData3.getJSONArray("children").length(); zz++) {
                                                            try {
                                                                JSONObject itemData4 = itemData3.getJSONArray("children").getJSONObject(zz);
                                                                catList.add(new String[]{itemData4.get("id").toString(), "---- " + itemData4.get("title").toString()});
                                                                if (itemData4.get("id").toString().equalsIgnoreCase(activity.categoryId)) {
                                                                    catListIndex = catList.size() - 1;
                                                                }
                                                            } catch (Exception ignored) {
                                                            }
                                                        }
                                                } catch (Exception ignored) {
                                                }
                                            }
                                    } catch (Exception ignored) {
                                    }
                                }
                        } catch (Exception ignored) {
                        }
                    }
            }
            // The adapter is set before setSelection because the index points into its list.
            activity.categorySpinner.setAdapter(new FieldRowAdapter(activity, R.layout.fields_row, catList));
            activity.categorySpinner.setOnItemSelectedListener(new CategorySelectedListener(this));
            activity.categorySpinner.setSelection(catListIndex);
            activity.categorySpinner.setOnTouchListener(new CategorySpinnerTouchListener(this, catList));
        } catch (Exception ignored) {
        }

        activity.citySpinner.setVisibility(View.VISIBLE);
        List<String[]> cityList = new ArrayList<String[]>();
        // City entries mirror the category ones: id -1 with the all label comes first and stays
        // selected when cityId matches nothing.
        cityList.add(new String[]{"-1", activity.getString(R.string.all_of)});
        try {
            // Unlike the categories, the cities JSON is a bare array of objects with id and name;
            // a parse error leaves the city spinner without an adapter or listeners.
            JSONArray array = new JSONArray(activity.prefs.getCitiesJson());
            int cityListIndex = 0;
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemData = array.getJSONObject(i);
                cityList.add(new String[]{itemData.get("id").toString(), itemData.get("name").toString()});
                if (itemData.get("id").toString().equalsIgnoreCase(activity.cityId)) {
                    cityListIndex = cityList.size() - 1;
                }
            }
            activity.citySpinner.setAdapter(new FieldRowAdapter(activity, R.layout.fields_row, cityList));
            activity.citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
            activity.citySpinner.setSelection(cityListIndex);
            activity.citySpinner.setOnTouchListener(new CitySpinnerTouchListener(this));
        } catch (Exception ignored) {
        }
        // The submit card's listener receives the dialog along with this object.
        dialog.findViewById(R.id.card_submit).setOnClickListener(new DialogDismissListener2(this, dialog));
        dialog.show();
    }
}
