/*
 * Confirms the picked location. If the map exists and holds a marker, its latitude and longitude
 * go back to the caller as string extras "lat" and "long" with RESULT_OK, and the picker finishes.
 * Otherwise a toast asks the user to select a location.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mapbox.mapboxsdk.annotations.Marker;

import ir.vitline.app.android.R;

class MapPickerDoneClickListener implements View.OnClickListener {
    final ActivityMapPicker mapPickerActivity;

    MapPickerDoneClickListener(ActivityMapPicker mapPickerActivity) {
        this.mapPickerActivity = mapPickerActivity;
    }

    @Override
    public void onClick(View view) {
        // The null check covers taps while mapboxMap is not yet set.
        if (this.mapPickerActivity.mapboxMap != null && this.mapPickerActivity.mapboxMap.getMarkers().size() > 0) {
            // Only the first Marker is used.
            Marker marker = this.mapPickerActivity.mapboxMap.getMarkers().get(0);
            Intent i = new Intent();
            // Concatenating with "" turns each double into its decimal text; for example, 35.7
            // becomes "35.7".
            i.putExtra("lat", marker.getPosition().getLatitude() + "");
            i.putExtra("long", marker.getPosition().getLongitude() + "");
            this.mapPickerActivity.setResult(Activity.RESULT_OK, i);
            this.mapPickerActivity.finish();
        } else {
            Toast.makeText(this.mapPickerActivity, this.mapPickerActivity.getString(R.string.please_select_location), Toast.LENGTH_SHORT).show();
        }
    }
}
