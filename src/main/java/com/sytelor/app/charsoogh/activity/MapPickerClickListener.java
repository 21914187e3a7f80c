/*
 * Opens ActivityMapPicker for a result with request code 14, passing the current coordinates as
 * "lat" and "long" extras only when both are non-empty; pickerOpened is set first.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class MapPickerClickListener implements View.OnClickListener {
    final ActivityNewAdvertise activity;
    
    MapPickerClickListener(ActivityNewAdvertise activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.pickerOpened = true;
        Intent intent = new Intent(activity, ActivityMapPicker.class);
        if (!activity.latitude.equalsIgnoreCase("") && !activity.longitude.equalsIgnoreCase("")) {
            intent.putExtra("lat", activity.latitude);
            intent.putExtra("long", activity.longitude);
        }
        activity.startActivityForResult(intent, 14);
    }
}
