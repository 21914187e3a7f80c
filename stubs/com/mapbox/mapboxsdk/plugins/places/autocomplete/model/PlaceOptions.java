// Stands in for the Mapbox Places plugin's PlaceOptions (obfuscated f.a.a.a.d_2) and its builder d_2.a_2 (a = background colour, c = limit, b = build with view mode).
package com.mapbox.mapboxsdk.f.a.a.a;

public final class d_2 {
    public static a_2 d() {
        return new a_2();
    }

    public static final class a_2 {
        public a_2 a(int backgroundColor) {
            return this;
        }

        public a_2 c(int limit) {
            return this;
        }

        public d_2 b(int viewMode) {
            return new d_2();
        }
    }
}
