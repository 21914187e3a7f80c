// Stands in for Mapbox's com.mapbox.mapboxsdk.annotations.Marker.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker {
    /**
     * Only the position is kept; Mapbox markers also carry title and icon.
     */
    private final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
