/*
 * Routes the new-ad button. Signed-out users go to LoginActivity. Users whose city id is "-1" get
 * a toast and the city picker built from the cached cities JSON with the "newad" tag. Everyone
 * else opens ActivitySelectCategory.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.vitline.app.android.R;

import org.json.JSONArray;

class NewAdClickListener2 implements View.OnClickListener {
    final MainActivity mainActivity;

    NewAdClickListener2(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.mainActivity.session.isLoggedIn()) {
            if (this.mainActivity.session.getCityId().equalsIgnoreCase("-1")) {
                Toast.makeText(mainActivity, mainActivity.getString(R.string.please_select_city_first), Toast.LENGTH_SHORT).show();
                // If the cached cities string is not a valid JSON array, JSONArray throws and the
                // empty catch skips the picker, leaving only the toast.
                try {
                    String cities = this.mainActivity.session.getCities();
                    this.mainActivity.showCityPicker(new JSONArray(cities), false, "newad");
                } catch (Exception e) {
                }
            } else {
                Intent intent = new Intent(this.mainActivity, ActivitySelectCategory.class);
                this.mainActivity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this.mainActivity, LoginActivity.class);
            this.mainActivity.startActivity(intent);
        }
    }
}
