// Stands in for the Mapbox Places plugin's PlaceAutocomplete (obfuscated f.a.a.c_2); its IntentBuilder a_2 returns a plain Intent.
package com.mapbox.mapboxsdk.f.a.a;

import android.app.Activity;
import android.content.Intent;

import com.mapbox.mapboxsdk.f.a.a.a.d_2;

public final class c_2 {
    public static final class a_2 {
        public a_2 a(String accessToken) {
            return this;
        }

        public a_2 a(d_2 placeOptions) {
            return this;
        }

        public Intent a(Activity activity) {
            return new Intent();
        }
    }
}
