/*
 * Routes a new-ad tap: signed-out users go to LoginActivity, signed-in users with no city chosen
 * (id -1) get a toast and the city selector tagged newad, and everyone else opens
 * ActivitySelectCategory.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.vitline.app.android.R;

import org.json.JSONArray;

class NewAdClickListener implements View.OnClickListener {
    final MainActivity activity;

    NewAdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.prefs.isLoggedIn()) {
            if (activity.prefs.getCityId().equalsIgnoreCase("-1")) {
                Toast.makeText(activity, activity.getString(R.string.please_select_city_first), Toast.LENGTH_SHORT).show();
                try {
                    // If the cached cities JSON fails to parse, the toast still shows but no
                    // selector opens.
                    final JSONArray array = new JSONArray(activity.prefs.getCitiesJson());
                    activity.showCitySelector(array, false, "newad");
                } catch (Exception ignored) {
                }
            } else {
                Intent intent = new Intent(activity, ActivitySelectCategory.class);
                activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
