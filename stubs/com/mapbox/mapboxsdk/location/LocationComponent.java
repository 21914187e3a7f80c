// Stands in for Mapbox's com.mapbox.mapboxsdk.location.LocationComponent: the device's last known location, no puck drawn.
package com.mapbox.mapboxsdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationComponent {
    private final Context context;

    public LocationComponent(Context context) {
        this.context = context;
    }

    /** The newest last known location of the enabled providers; null when there is none or no permission. */
    public Location getLastKnownLocation() {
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
}
