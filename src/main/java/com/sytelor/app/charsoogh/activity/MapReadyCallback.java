package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

/**
 * Builds one LatLng from the picker's coordinates, stored AppPreferences values or fixed defaults,
 * in that order, and passes it to controller twice.
 */
class MapReadyCallback implements com.mapbox.mapboxsdk.maps.Q.b_2 {
    final ActivityMapPicker picker;
    final com.mapbox.mapboxsdk.maps.B controller;

    MapReadyCallback(ActivityMapPicker picker, com.mapbox.mapboxsdk.maps.B controller) {
        this.picker = picker;
        this.controller = controller;
    }

    @Override
    public void a(com.mapbox.mapboxsdk.maps.Q style) {
        picker.prepareMap();
        Double defaultLt = 35.6988092;
        Double defaultLn = 51.3234676;
        // If the stored latitude parses but the longitude does not, the pair mixes the stored
        // latitude with the fixed longitude.
        try {
            defaultLt = Double.parseDouble(AppPreferences.getInstance(picker).getLatitude());
            defaultLn = Double.parseDouble(AppPreferences.getInstance(picker).getLongitude());
        } catch (Exception ignored) {
        }
        com.mapbox.mapboxsdk.annotations.e_2 icon = com.mapbox.mapboxsdk.annotations.f_2.a(picker).a(picker.markerIcon);
        Double lt;
        // Only an empty string selects the fallback; any other value must parse as a double.
        if (picker.latitude.equalsIgnoreCase("")) {
            lt = defaultLt;
        } else {
            lt = Double.parseDouble(picker.latitude);
        }
        Double ln;
        if (picker.longitude.equalsIgnoreCase("")) {
            ln = defaultLn;
        } else {
            ln = Double.parseDouble(picker.longitude);
        }
        CameraPosition.a_2 cb = new CameraPosition.a_2();
        cb.a(new LatLng(lt, ln));
        cb.c(14.0);
        cb.b(10.0);
        CameraPosition position = cb.a();
        controller.a(position);
        // Uses the same lt and ln as the CameraPosition above.
        controller.a(new com.mapbox.mapboxsdk.annotations.l_2().b(icon).a(new LatLng(lt, ln)).b(picker.getString(R.string.ad_location_title)));
    }
}
