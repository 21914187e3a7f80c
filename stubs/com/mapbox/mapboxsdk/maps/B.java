// Stands in for Mapbox's MapboxMap under its obfuscated name maps.B; every B is a MapboxMap.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;

public abstract class B {
    public abstract void a(CameraPosition cameraPosition);

    public abstract Marker a(MarkerOptions markerOptions);
}
