// Stands in for the Mapbox Places plugin's PlaceOptions and its Builder.
package com.mapbox.mapboxsdk.plugins.places.autocomplete.model;

public final class PlaceOptions {
    public static final int MODE_CARDS = 2;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder backgroundColor(int backgroundColor) {
            return this;
        }

        public Builder limit(int limit) {
            return this;
        }

        /**
         * Drops viewMode and earlier settings; the plugin keeps them.
         */
        public PlaceOptions build(int viewMode) {
            return new PlaceOptions();
        }
    }
}
