/*
 * Lets the user pick a point on a Mapbox map. onCreate initialises Mapbox with the token from
 * settings and reads the "type", "lat" and "long" extras. It hands this activity to the done,
 * my-location and search button listeners, then loads the map asynchronously. When the map is
 * ready it is stored in mapboxMap and its style is set with a MapReadyCallback. prepareMap and
 * both camera moves dereference mapboxMap, so they rely on that async load having finished.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import ir.vitline.app.android.R;

public class ActivityMapPicker extends BaseToolbarActivity {
    MapboxMap mapboxMap;
    boolean tracking, centered;
    String latitude, longitude, type;
    Bitmap markerImage, markerIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox has to be initialised before setContentView inflates a layout that contains a
        // MapView.
        Mapbox.getInstance(this, settings.getMapToken());
        setContentView(R.layout.activity_map_picker);
        type = getIntent().getStringExtra("type");
        setupToolbar(this, getString("profile".equals(type) ? R.string.post_your_location : R.string.ad_location_title), "");
        // A missing extra becomes an empty string rather than null.
        latitude = getIntent().hasExtra("lat") ? getIntent().getStringExtra("lat") : "";
        longitude = getIntent().hasExtra("long") ? getIntent().getStringExtra("long") : "";
        // Both fields start out pointing at the same decoded default marker bitmap.
        markerImage = markerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.mapbox_marker_icon_default);
        findViewById(R.id.map_done_btn).setOnClickListener(new MapPickerDoneClickListener(this));
        findViewById(R.id.map_my_location_btn).setOnClickListener(new MapPickerResetClickListener(this));
        findViewById(R.id.map_search_btn).setOnClickListener(new MapPickerLaunchListener(this));
        ((MapView) findViewById(R.id.map_view)).getMapAsync(map -> {
            // The map is stored before setStyle so that the ready callback and the later listeners
            // can reach it through this activity.
            mapboxMap = map;
            map.setStyle("mapbox://styles/mapbox/streets-v11", new MapReadyCallback(this, map));
        });
    }

    /**
     * Relies on mapboxMap already being set by the getMapAsync callback.
     */
    void prepareMap() {
        mapboxMap.addOnMapClickListener(new MapPickerMapClickListener(this, mapboxMap));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera moves only for request code 1 with RESULT_OK and non-null data; a missing
        // "lat" or "long" extra falls back to 0.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            mapboxMap.setCameraPosition(new CameraPosition.Builder().target(new LatLng(data.getDoubleExtra("lat", 0), data.getDoubleExtra("long", 0))).zoom(14.0).build());
        }
    }

    /**
     * Uses the same zoom level of 14 as the search-result path, so both ways of centring look
     * alike.
     */
    void moveCameraTo(Location location) {
        mapboxMap.setCameraPosition(new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(14.0).build());
    }
}
