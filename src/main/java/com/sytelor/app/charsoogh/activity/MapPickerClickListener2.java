/*
 * Opens the Mapbox place search screen from the full-width map. It uses the SDK's access token and
 * card-mode options with a light gray background and at most ten results. The chosen place comes
 * back to the activity's result callback under request code 1.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.view.View;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

class MapPickerClickListener2 implements View.OnClickListener {
    final ActivityFullWidthMap activity;

    MapPickerClickListener2(final ActivityFullWidthMap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final PlaceAutocomplete.IntentBuilder builder = new PlaceAutocomplete.IntentBuilder();
        builder.accessToken(Mapbox.getAccessToken());
        final PlaceOptions.Builder options = PlaceOptions.builder();
        options.backgroundColor(Color.parseColor("#EEEEEE"));
        options.limit(10);
        builder.placeOptions(options.build(PlaceOptions.MODE_CARDS));
        this.activity.startActivityForResult(builder.build(this.activity), 1);
    }
}
