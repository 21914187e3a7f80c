/*
 * Runs once the map style has loaded. It lets the picker prepare its map, then works out a single
 * coordinate, moves the camera there at zoom 14 and tilt 10, and adds the picker's marker bitmap
 * titled with the ad-location string.
 */
package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

/**
 * Takes one point from the picker's coordinates, stored AppPreferences values or fixed defaults,
 * in that order, and puts both the camera and the marker on it.
 */
class MapReadyCallback implements Style.OnStyleLoaded {
    final ActivityMapPicker picker;
    final MapboxMap controller;

    MapReadyCallback(ActivityMapPicker picker, MapboxMap controller) {
        this.picker = picker;
        this.controller = controller;
    }

    @Override
    public void onStyleLoaded(Style style) {
        picker.prepareMap();
        // Fixed fallback coordinates, kept only if the stored preference values cannot be parsed.
        Double defaultLatitude = 35.6988092;
        Double defaultLongitude = 51.3234676;
        // Both stored values are parsed inside one try, so if the longitude fails after the
        // latitude succeeds, the stored latitude is paired with the fixed default longitude.
        try {
            defaultLatitude = Double.parseDouble(AppPreferences.getInstance(picker).getLatitude());
            defaultLongitude = Double.parseDouble(AppPreferences.getInstance(picker).getLongitude());
        } catch (Exception ignored) {
        }
        Icon icon = IconFactory.getInstance(picker).fromBitmap(picker.markerIcon);
        Double latitude;
        // An empty picker latitude selects the default; a non-empty one must parse as a number,
        // because parseDouble's NumberFormatException is not caught here. Longitude below follows
        // the same rule.
        if (picker.latitude.equalsIgnoreCase("")) {
            latitude = defaultLatitude;
        } else {
            latitude = Double.parseDouble(picker.latitude);
        }
        Double longitude;
        if (picker.longitude.equalsIgnoreCase("")) {
            longitude = defaultLongitude;
        } else {
            longitude = Double.parseDouble(picker.longitude);
        }
        CameraPosition.Builder cameraBuilder = new CameraPosition.Builder();
        cameraBuilder.target(new LatLng(latitude, longitude));
        cameraBuilder.zoom(14.0);
        cameraBuilder.tilt(10.0);
        CameraPosition position = cameraBuilder.build();
        controller.setCameraPosition(position);
        // Uses the same latitude and longitude as the CameraPosition above.
        controller.addMarker(new MarkerOptions().icon(icon).position(new LatLng(latitude, longitude)).title(picker.getString(R.string.ad_location_title)));
    }
}
