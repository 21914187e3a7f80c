/*
 * Spinner listener that copies the chosen city's id into the map activity, which it reaches
 * through the filter dialog's listener.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.AdapterView;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {
    final FilterDialogClickListener host;

    CitySelectedListener(FilterDialogClickListener host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ActivityFullWidthMap activity = host.activity;
        // Each spinner item is a String array whose first element is taken as the id; city, cityId
        // and filterCityId all receive that same value.
        activity.city = activity.cityId = activity.filterCityId = ((String[]) parent.getItemAtPosition(position))[0];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
