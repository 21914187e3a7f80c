// Stands in for Mapbox's com.mapbox.mapboxsdk.maps.OnMapReadyCallback.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
