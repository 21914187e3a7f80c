// Stands in for the Mapbox Places plugin's PlaceAutocomplete (obfuscated f.a.a.c_2); its IntentBuilder a_2 returns a plain Intent carrying the token and options as extras.
package com.mapbox.mapboxsdk.f.a.a;

import android.app.Activity;
import android.content.Intent;

import com.mapbox.mapboxsdk.f.a.a.a.d_2;

public final class c_2 {
    public static final class a_2 {
        private String accessToken;
        private d_2 placeOptions;

        public a_2 a(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public a_2 a(d_2 placeOptions) {
            this.placeOptions = placeOptions;
            return this;
        }

        public Intent a(Activity activity) {
            Intent intent = new Intent();
            intent.putExtra("access_token", accessToken);
            if (placeOptions != null) {
                intent.putExtra("background_color", placeOptions.backgroundColor());
                intent.putExtra("limit", placeOptions.limit());
                intent.putExtra("view_mode", placeOptions.viewMode());
            }
            return intent;
        }
    }
}
