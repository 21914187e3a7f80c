package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.mapbox.mapboxsdk.Mapbox;

/**
 * Opens a map screen built with the current Mapbox access token.
 */
class MapPickerLaunchListener implements View.OnClickListener {
    final ActivityMapPicker mapPickerActivity;

    MapPickerLaunchListener(ActivityMapPicker mapPickerActivity) {
        this.mapPickerActivity = mapPickerActivity;
    }

    @Override
    public void onClick(View view) {
        com.mapbox.mapboxsdk.f.a.a.c_2.a_2 intentBuilder = new com.mapbox.mapboxsdk.f.a.a.c_2.a_2();
        // Mapbox.getAccessToken() is read on each click.
        intentBuilder.a(Mapbox.getAccessToken());
        com.mapbox.mapboxsdk.f.a.a.a.d_2.a_2 overlaySettings = com.mapbox.mapboxsdk.f.a.a.a.d_2.d();
        overlaySettings.a(Color.parseColor("#EEEEEE"));
        overlaySettings.c(10);
        intentBuilder.a(overlaySettings.b(2));
        Intent i = intentBuilder.a(this.mapPickerActivity);
        // The result comes back to the map picker's onActivityResult under request code 1.
        this.mapPickerActivity.startActivityForResult(i, 1);
    }
}
