// Stands in for Mapbox's com.mapbox.mapboxsdk.maps.MapboxMap: markers, camera and click listeners kept in plain fields, no rendering.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapboxMap extends B {
    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    private final Context context;
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).build();

    MapboxMap(Context context) {
        this.context = context;
    }

    public void setStyle(String styleUri, Style.OnStyleLoaded callback) {
        callback.onStyleLoaded(new Style());
    }

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    /** A tap on the map at point: the listeners are called in order until one handles it. */
    public boolean click(LatLng point) {
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(point)) {
                return true;
            }
        }
        return false;
    }

    /** The newest last known location of the enabled providers; null when there is none or no permission. */
    public Location o() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }

    @Override
    public void a(CameraPosition cameraPosition) {
        setCameraPosition(cameraPosition);
    }

    @Override
    public Marker a(MarkerOptions markerOptions) {
        return addMarker(markerOptions);
    }

    public void b() {
        clear();
    }

    public List<Marker> h() {
        return getMarkers();
    }
}
