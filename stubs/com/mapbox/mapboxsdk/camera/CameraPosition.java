// Stands in for Mapbox's com.mapbox.mapboxsdk.camera.CameraPosition and its Builder (obfuscated a_2; a/c/b/a() = target/zoom/tilt/build).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
    public final LatLng target;
    public final double zoom;

    CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng target;
        private double zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }

        public Builder a(LatLng target) {
            return target(target);
        }

        public Builder c(double zoom) {
            return zoom(zoom);
        }

        public Builder b(double tilt) {
            return this;
        }

        public CameraPosition a() {
            return build();
        }
    }

    public static class a_2 extends Builder {
    }
}
