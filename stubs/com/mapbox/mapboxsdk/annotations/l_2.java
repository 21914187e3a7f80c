// Stands in for Mapbox's MarkerOptions under its obfuscated name annotations.l_2; every l_2 is a MarkerOptions.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class l_2 extends MarkerOptions {
    public l_2 b(e_2 icon) {
        super.b(icon);
        return this;
    }

    @Override
    public l_2 a(LatLng position) {
        super.a(position);
        return this;
    }

    @Override
    public l_2 b(String title) {
        super.b(title);
        return this;
    }
}
