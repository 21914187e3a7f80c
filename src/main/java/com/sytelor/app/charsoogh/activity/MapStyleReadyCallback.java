/*
 * Configures the advert's map once it is ready. It picks a Mapbox style URL from the activity's
 * mapStyle text and a marker drawable from its mapPin name, then turns the drawable into an icon.
 * It hands the icon and this callback's coordinates to LocationMarkerCallback through setStyle. It
 * then shows the open map button, whose OpenMapClickListener reads the same coordinates from this
 * object.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import ir.vitline.app.android.R;

class MapStyleReadyCallback implements OnMapReadyCallback {
    final SingleAdvertiseListener owner;
    final Double                  latitude;
    final Double                  longitude;

    MapStyleReadyCallback(final SingleAdvertiseListener owner, final Double latitude, final Double longitude) {
        this.owner = owner;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onMapReady(final MapboxMap map) {
        // Streets is the default. The checks are substring matches tried in order, so a value such
        // as "dark streets" picks streets because that test comes first, and text that matches
        // none keeps streets.
        String mapStyle = "mapbox://styles/mapbox/streets-v11";
        if (owner.activity.mapStyle.contains("streets")) {
            mapStyle = "mapbox://styles/mapbox/streets-v11";
        } else if (owner.activity.mapStyle.contains("satellite")) {
            mapStyle = "mapbox://styles/mapbox/satellite-v9";
        } else if (owner.activity.mapStyle.contains("dark")) {
            mapStyle = "mapbox://styles/mapbox/dark-v10";
        } else if (owner.activity.mapStyle.contains("light")) {
            mapStyle = "mapbox://styles/mapbox/light-v10";
        } else if (owner.activity.mapStyle.contains("outdoors")) {
            mapStyle = "mapbox://styles/mapbox/outdoors-v11";
        }

        Drawable iconDrawable = owner.activity.getDrawable(R.drawable.mapbox_marker_icon_default);
        // Pin names match without regard to case, so "PIN2" picks pin2; any other name falls back
        // to the default Mapbox marker.
        if (owner.activity.mapPin.equalsIgnoreCase("pin1")) {
            iconDrawable = owner.activity.getDrawable(R.drawable.mapbox_marker_icon_default);
        } else if (owner.activity.mapPin.equalsIgnoreCase("pin2")) {
            iconDrawable = owner.activity.getDrawable(R.drawable.pin2);
        } else if (owner.activity.mapPin.equalsIgnoreCase("pin3")) {
            iconDrawable = owner.activity.getDrawable(R.drawable.pin3);
        } else if (owner.activity.mapPin.equalsIgnoreCase("pin4")) {
            iconDrawable = owner.activity.getDrawable(R.drawable.pin4);
        } else {
            iconDrawable = owner.activity.getDrawable(R.drawable.mapbox_marker_icon_default);
        }

        // The cast assumes each of these drawables is a BitmapDrawable, because IconFactory builds
        // the icon from a Bitmap.
        Icon icon = IconFactory.getInstance(owner.activity).fromBitmap(((BitmapDrawable) iconDrawable).getBitmap());

        map.setStyle(mapStyle, new LocationMarkerCallback(this, map, icon));

        owner.activity.openMapButton.setVisibility(View.VISIBLE);
        owner.activity.openMapButton.setOnClickListener(new OpenMapClickListener(this));

    }
}
