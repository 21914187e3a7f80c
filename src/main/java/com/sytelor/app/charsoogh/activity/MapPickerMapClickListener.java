/*
 * Makes each map tap set the picked point: all annotations are cleared, then one marker drawn from
 * the activity's markerImage bitmap is added at the tapped position.
 */
package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

class MapPickerMapClickListener implements MapboxMap.OnMapClickListener {
    final ActivityMapPicker picker;
    final MapboxMap mapboxMap;

    MapPickerMapClickListener(ActivityMapPicker picker, MapboxMap mapboxMap) {
        this.picker = picker;
        this.mapboxMap = mapboxMap;
    }

    @Override
    public boolean onMapClick(LatLng position) {
        // The map is cleared before the marker is added.
        this.mapboxMap.clear();
        Icon icon = IconFactory.getInstance(picker).fromBitmap(picker.markerImage);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(icon);
        markerOptions.position(new LatLng(position.getLatitude(), position.getLongitude()));
        this.mapboxMap.addMarker(markerOptions);
        // Returning true reports the click as handled.
        return true;
    }
}
