// Stands in for Mapbox's com.mapbox.mapboxsdk.annotations.MarkerOptions.
package com.mapbox.mapboxsdk.annotations;

public class MarkerOptions extends BaseMarkerOptions<Marker, MarkerOptions> {
    @Override
    public MarkerOptions getThis() {
        return this;
    }

    @Override
    public Marker getMarker() {
        return new Marker(position);
    }
}
