// Stands in for Mapbox's com.mapbox.mapboxsdk.maps.Style: the loaded style's URI.
package com.mapbox.mapboxsdk.maps;

public class Style extends Q {
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final String uri;

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
