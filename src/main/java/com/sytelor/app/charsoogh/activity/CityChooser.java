/*
 * Shows a list dialog of cities built from a JSON array of objects with "id" and "name",
 * optionally led by an "all" entry. A tap stores the chosen id and name in the preferences, then
 * runs the callback.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

class CityChooser {
    static Dialog show(Activity activity, JSONArray cities, boolean withAll, AppPreferences prefs, Runnable picked) throws JSONException {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // The "all" entry takes row 0 with id "-1", which pushes each city down by one row. Both
        // lists stay index-aligned with the dialog rows.
        if (withAll) {
            ids.add("-1");
            names.add(activity.getString(R.string.all_of));
        }
        for (int i = 0; i < cities.length(); i++) {
            ids.add(cities.getJSONObject(i).getString("id"));
            names.add(cities.getJSONObject(i).getString("name"));
        }
        // setItems reports the tapped row's index, which selects the matching id and name. The
        // dialog is shown here and also returned to the caller.
        return new AlertDialog.Builder(activity).setTitle(R.string.main_select_city).setItems(names.toArray(new String[0]), (dialog, position) -> {
            prefs.setCityId(ids.get(position));
            prefs.setCityName(names.get(position));
            picked.run();
        }).show();
    }
}
