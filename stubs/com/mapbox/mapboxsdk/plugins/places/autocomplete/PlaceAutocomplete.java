// Stands in for the Mapbox Places plugin's PlaceAutocomplete; its IntentBuilder returns a plain Intent.
package com.mapbox.mapboxsdk.plugins.places.autocomplete;

import android.app.Activity;
import android.content.Intent;

import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

public final class PlaceAutocomplete {
    public static final class IntentBuilder {
        public IntentBuilder accessToken(String accessToken) {
            return this;
        }

        public IntentBuilder placeOptions(PlaceOptions placeOptions) {
            return this;
        }

        public Intent build(Activity activity) {
            return new Intent();
        }
    }
}
