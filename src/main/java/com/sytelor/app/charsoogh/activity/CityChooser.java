package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * City list in a dialog (splash and new-ad flow). Picking stores the city and runs picked.
 */
class CityChooser {
    static Dialog show(Activity activity, JSONArray cities, boolean withAll, AppPreferences prefs, Runnable picked) throws JSONException {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (withAll) {
            ids.add("-1");
            names.add(activity.getString(R.string.all_of));
        }
        for (int i = 0; i < cities.length(); i++) {
            ids.add(cities.getJSONObject(i).getString("id"));
            names.add(cities.getJSONObject(i).getString("name"));
        }
        Dialog dialog = new Dialog(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            prefs.setCityId(ids.get(position));
            prefs.setCityName(names.get(position));
            dialog.dismiss();
            picked.run();
        });
        dialog.setTitle(R.string.main_select_city);
        dialog.setContentView(list);
        dialog.show();
        return dialog;
    }
}
