package com.sytelor.app.charsoogh.activity;

import android.view.View;

/**
 * Resets the map picker's follow state.
 */
class MapPickerResetClickListener implements View.OnClickListener {
    final ActivityMapPicker mapPickerActivity;

    MapPickerResetClickListener(ActivityMapPicker mapPickerActivity) {
        this.mapPickerActivity = mapPickerActivity;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens while there is no last known location.
        if (this.mapPickerActivity.mapboxMap.getLocationComponent().getLastKnownLocation() != null) {
            // tracking and centered are both cleared before the camera moves to the location.
            this.mapPickerActivity.tracking = false;
            this.mapPickerActivity.centered = false;
            this.mapPickerActivity.moveCameraTo(this.mapPickerActivity.mapboxMap.getLocationComponent().getLastKnownLocation());
        }
    }
}
