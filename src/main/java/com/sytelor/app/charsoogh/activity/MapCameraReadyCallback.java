/*
 * Positions the full-width map's camera once its style has loaded. The target starts from fixed
 * coordinates, is replaced by the stored default coordinates from AppPreferences when present, and
 * then by the activity's filter coordinates when a filter is active and both are set. The zoom
 * comes from the activity's zoomLevel string.
 */
package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.Style;
import com.sytelor.app.charsoogh.utils.AppPreferences;

class MapCameraReadyCallback implements Style.OnStyleLoaded {
    final FullWidthMapReadyCallback owner;
    
    MapCameraReadyCallback(FullWidthMapReadyCallback owner) {
        this.owner = owner;
    }
    
    @Override
    public void onStyleLoaded(final Style loaded) {
        owner.activity.hideLoading();
        
        Double lat = 35.6988092;
        Double lon = 51.3234676;
        String storedLatitude = "";
        String storedLongitude = "";
        
        try {
            storedLatitude = AppPreferences.getInstance(owner.activity).getDefaultLatitude();
            storedLongitude = AppPreferences.getInstance(owner.activity).getDefaultLongitude();
        } catch (Exception e) {
            // ignore
        }
        
        // An empty or "false" stored value means unset; any other text must parse as a double.
        if (storedLatitude.length() > 0 && !storedLatitude.equalsIgnoreCase("false")) {
            lat = Double.parseDouble(storedLatitude);
        }
        if (storedLongitude.length() > 0 && !storedLongitude.equalsIgnoreCase("false")) {
            lon = Double.parseDouble(storedLongitude);
        }
        
        // A filter counts as active when the filter text is non-empty or the city id is not "-1";
        // either alone is enough.
        if (!owner.activity.filterText.equalsIgnoreCase("") || !owner.activity.filterCityId.equalsIgnoreCase("-1")) {
            if (owner.activity.filterLatitude != null && owner.activity.filterLongitude != null) {
                lat = owner.activity.filterLatitude;
                lon = owner.activity.filterLongitude;
            }
        }
        
        if (owner.activity.zoomLevel.length() == 0 || owner.activity.zoomLevel.equalsIgnoreCase("false")) {
            // An unset zoom is replaced with "5" and written back to the activity, so later reads
            // see it too; the value must parse as an int.
            owner.activity.zoomLevel = "5";
        }
        
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(new LatLng(lat, lon));
        builder.zoom(Integer.parseInt(owner.activity.zoomLevel));
        builder.tilt(10.0);
        CameraPosition cameraPosition = builder.build();
        owner.activity.map.setCameraPosition(cameraPosition);
    }
}
