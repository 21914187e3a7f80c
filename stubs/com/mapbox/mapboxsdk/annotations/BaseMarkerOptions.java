// Stands in for Mapbox's com.mapbox.mapboxsdk.annotations.BaseMarkerOptions.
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

    /**
     * Title and icon are dropped; Mapbox keeps both.
     */
    public T title(String title) {
        return getThis();
    }

    public T icon(Icon icon) {
        return getThis();
    }
}
