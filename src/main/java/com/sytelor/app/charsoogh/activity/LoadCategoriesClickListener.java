/*
 * Rebuilds the activity's preferences and shows the categories cached in them. They are parsed as
 * a JSON array and shown in "newad" mode with the boolean flag false.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import com.sytelor.app.charsoogh.utils.AppPreferences;

import org.json.JSONArray;

class LoadCategoriesClickListener implements View.OnClickListener {
    final ActivitySelectCategory activity;

    LoadCategoriesClickListener(final ActivitySelectCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        try {
            this.activity.preferences = new AppPreferences(this.activity);
            this.activity.showCategories(new JSONArray(this.activity.preferences.getCategories()), false, "newad");
        }
        catch (Exception ex) {}
    }
}
