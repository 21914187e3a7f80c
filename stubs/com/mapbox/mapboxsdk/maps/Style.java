// Stands in for Mapbox's com.mapbox.mapboxsdk.maps.Style.
package com.mapbox.mapboxsdk.maps;

public class Style extends Q {
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
