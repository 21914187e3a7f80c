/*
 * Runs when the map is ready: stores it on the activity, loads the streets style, and draws
 * markers if locations arrived earlier and none were drawn yet.
 */
package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import org.json.JSONArray;

class FullWidthMapReadyCallback implements OnMapReadyCallback {
    final ActivityFullWidthMap activity;

    FullWidthMapReadyCallback(ActivityFullWidthMap activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        activity.map = mapboxMap;
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new MapCameraReadyCallback(this));
        // markersAdded guards against drawing twice. mapData is read only when locationsLoaded is
        // true, since FullMapResponseListener sets both together.
        if (activity.locationsLoaded && !activity.markersAdded) {
            try {
                activity.showMap(new JSONArray(activity.mapData.getJson()), true, "FullMap");
            } catch (Exception ignored) {
            }
        }
    }
}
