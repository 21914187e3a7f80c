// Stands in for Mapbox's com.mapbox.mapboxsdk.maps.Style.
package com.mapbox.mapboxsdk.maps;

public class Style {
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
