package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.annotations.BaseMarkerOptions;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Handles map taps in the picker by placing a marker at the tapped point.
 */
class MapPickerMapClickListener implements MapboxMap.OnMapClickListener {
    final ActivityMapPicker picker;
    final MapboxMap mapboxMap;

    MapPickerMapClickListener(ActivityMapPicker picker, MapboxMap mapboxMap) {
        this.picker = picker;
        this.mapboxMap = mapboxMap;
    }

    @Override
    public boolean onMapClick(LatLng position) {
        // b() is called before the marker is added.
        this.mapboxMap.b();
        Icon s = IconFactory.a(picker).a(picker.markerImage);
        MapboxMap mapboxMap = this.mapboxMap;
        BaseMarkerOptions<Marker, MarkerOptions> ss = new MarkerOptions();
        ss.b(s);
        // A new LatLng is built from the tapped position's two components, not the passed object
        // itself.
        ss.a(new LatLng(position.a(), position.b()));
        mapboxMap.a((MarkerOptions) ss);
        // Returning true marks the tap as handled.
        return true;
    }
}
