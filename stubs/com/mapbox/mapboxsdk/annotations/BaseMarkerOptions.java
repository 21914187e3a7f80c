// Stands in for Mapbox's com.mapbox.mapboxsdk.annotations.BaseMarkerOptions (a(LatLng), b(String), b(Icon) are its obfuscated setters).
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public abstract class BaseMarkerOptions<U extends Marker, T extends BaseMarkerOptions<U, T>> {
    protected LatLng position;

    public abstract T getThis();

    public abstract U getMarker();

    public T position(LatLng position) {
        this.position = position;
        return getThis();
    }

    public T title(String title) {
        return getThis();
    }

    public T a(LatLng position) {
        return position(position);
    }

    public T b(String title) {
        return title(title);
    }

    public T b(Icon icon) {
        return getThis();
    }
}
