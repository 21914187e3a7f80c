// Stands in for Mapbox's com.mapbox.mapboxsdk.annotations.Marker (c() is its obfuscated getPosition).
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker {
    private final LatLng position;
    private final String title;
    private final Icon icon;

    Marker(LatLng position, String title, Icon icon) {
        this.position = position;
        this.title = title;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Icon getIcon() {
        return icon;
    }

    public LatLng c() {
        return getPosition();
    }
}
