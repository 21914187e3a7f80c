// Stands in for Mapbox's Style under its obfuscated name maps.Q (b_2 = Style.OnStyleLoaded); every Q is a Style.
package com.mapbox.mapboxsdk.maps;

public abstract class Q {
    public interface b_2 extends Style.OnStyleLoaded {
        void a(Q style);

        @Override
        default void onStyleLoaded(Style style) {
            a(style);
        }
    }
}
