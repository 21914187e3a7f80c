// Stands in for the Mapbox SDK entry point com.mapbox.mapboxsdk.Mapbox: keeps the access token.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;
    private String accessToken;

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox();
        }
        instance.accessToken = accessToken;
        return instance;
    }

    public static synchronized String getAccessToken() {
        return instance == null ? null : instance.accessToken;
    }
}
