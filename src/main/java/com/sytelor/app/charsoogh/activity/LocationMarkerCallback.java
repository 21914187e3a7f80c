/*
 * Runs once the map style chosen by the parent callback has loaded: it places one marker, with the
 * chosen icon and the ad location title, at the parent's coordinates, then moves the camera to the
 * same point.
 */
package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import ir.vitline.app.android.R;

class LocationMarkerCallback implements Style.OnStyleLoaded {
    final MapStyleReadyCallback parent;
    final MapboxMap             map;
    final Icon                  icon;

    LocationMarkerCallback(final MapStyleReadyCallback parent, final MapboxMap map, final Icon icon) {
        this.parent = parent;
        this.map = map;
        this.icon = icon;
    }

    @Override
    public void onStyleLoaded(final Style style) {
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(parent.latitude, parent.longitude));
        markerOptions.title(parent.owner.activity.getString(R.string.ad_location_title));
        markerOptions.icon(this.icon);

        // The marker is added inside this callback, so it is only placed after the style has
        // finished loading.
        map.addMarker(markerOptions);

        // Zoom 14 with a 10 degree tilt frames the area around the point; setCameraPosition jumps
        // there directly, without an animation.
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(parent.latitude, parent.longitude
                )) // Sets the new camera position
                .zoom(14.0)
                .tilt(10.0)
                .build(); // Builds CameraPosition object

        map.setCameraPosition(position);

    }
}
