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
        // Nothing happens while o() is null.
        if (this.mapPickerActivity.mapboxMap.o() != null) {
            // tracking and centered are both cleared before o() is passed to access$1300.
            this.mapPickerActivity.tracking = false;
            this.mapPickerActivity.centered = false;
            ActivityMapPicker.access$1300(this.mapPickerActivity, this.mapPickerActivity.mapboxMap.o());
        }
    }
}
