package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.sytelor.app.charsoogh.utils.AppPreferences;

// MapCameraReadyCallback.java - تنظیم دوربین نقشه
class MapCameraReadyCallback implements com.mapbox.mapboxsdk.maps.Q.b_2 {
    final FullWidthMapReadyCallback owner;
    
    MapCameraReadyCallback(FullWidthMapReadyCallback owner) {
        this.owner = owner;
    }
    
    @Override
    public void a(final com.mapbox.mapboxsdk.maps.Q loaded) {
        // The loading indicator is hidden as soon as the map is ready, before the camera moves.
        owner.activity.hideLoading();
        
        // Fixed fallback coordinates. They are replaced by the stored defaults unless those are
        // empty or "false".
        Double lat = 35.6988092;
        Double lon = 51.3234676;
        String tlat = "";
        String tlon = "";
        
        try {
            tlat = AppPreferences.getInstance(owner.activity).getDefaultLatitude();
            tlon = AppPreferences.getInstance(owner.activity).getDefaultLongitude();
        } catch (Exception e) {
            // ignore
        }
        
        if (tlat.length() > 0 && !tlat.equalsIgnoreCase("false")) {
            lat = Double.parseDouble(tlat);
        }
        if (tlon.length() > 0 && !tlon.equalsIgnoreCase("false")) {
            lon = Double.parseDouble(tlon);
        }
        
        // An active filter is either text or a city id other than "-1". With one, the filter
        // coordinates win, but only when both are set.
        if (!owner.activity.filterText.equalsIgnoreCase("") || !owner.activity.filterCityId.equalsIgnoreCase("-1")) {
            if (owner.activity.filterLatitude != null && owner.activity.filterLongitude != null) {
                lat = owner.activity.filterLatitude;
                lon = owner.activity.filterLongitude;
            }
        }
        
        // Zoom defaults to "5" when unset or "false". It must hold an integer string.
        if (owner.activity.zoomLevel.length() == 0 || owner.activity.zoomLevel.equalsIgnoreCase("false")) {
            owner.activity.zoomLevel = "5";
        }
        
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(new LatLng(lat, lon));
        builder.c(Integer.parseInt(owner.activity.zoomLevel));
        builder.b(10.0);
        CameraPosition cameraPosition = builder.build();
        owner.activity.map.a(cameraPosition);
    }
}
