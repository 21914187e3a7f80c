/*
 * Opens the Mapbox place-search screen in card mode. It uses the global access token, a fixed
 * background colour and at most 10 suggestions, and is started for a result with request code 1.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

class MapPickerLaunchListener implements View.OnClickListener {
    final ActivityMapPicker mapPickerActivity;

    MapPickerLaunchListener(ActivityMapPicker mapPickerActivity) {
        this.mapPickerActivity = mapPickerActivity;
    }

    @Override
    public void onClick(View view) {
        PlaceAutocomplete.IntentBuilder intentBuilder = new PlaceAutocomplete.IntentBuilder();
        intentBuilder.accessToken(Mapbox.getAccessToken());
        PlaceOptions.Builder overlaySettings = PlaceOptions.builder();
        overlaySettings.backgroundColor(Color.parseColor("#EEEEEE"));
        overlaySettings.limit(10);
        intentBuilder.placeOptions(overlaySettings.build(PlaceOptions.MODE_CARDS));
        Intent i = intentBuilder.build(this.mapPickerActivity);
        // The chosen place comes back through the picker's onActivityResult with request code 1.
        this.mapPickerActivity.startActivityForResult(i, 1);
    }
}
