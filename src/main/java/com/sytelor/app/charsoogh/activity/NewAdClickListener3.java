/*
 * Handles the new advert button. Logged-out users go to login. Logged-in users with no city get a
 * toast and the city picker. Everyone else opens category selection.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.vitline.app.android.R;

import org.json.JSONArray;

class NewAdClickListener3 implements View.OnClickListener {
    final MainActivity activity;

    NewAdClickListener3(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (this.activity.session.isLoggedIn()) {
            // The session holds "-1" as the city id when no city is chosen, and the toast asks the
            // user to pick one first.
            if (this.activity.session.getCityId().equalsIgnoreCase("-1")) {
                Toast.makeText(this.activity, this.activity.getString(R.string.please_select_city_first), Toast.LENGTH_SHORT).show();
                try {
                    // The picker gets the cached cities JSON and the tag "newad"; if that JSON
                    // fails to parse, the exception is swallowed and only the toast appears.
                    this.activity.showCityDialog(new JSONArray(this.activity.session.getCitiesJson()), false, "newad");
                } catch (Exception e) {
                }
            } else {
                this.activity.startActivity(new Intent(this.activity, ActivitySelectCategory.class));
            }
        } else {
            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        }
    }
}
