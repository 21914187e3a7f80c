// Stands in for the Mapbox Places plugin's PlaceOptions (obfuscated f.a.a.a.d_2) and its builder d_2.a_2 (a = background colour, c = limit, b = build with view mode).
package com.mapbox.mapboxsdk.f.a.a.a;

public final class d_2 {
    private final int backgroundColor;
    private final int limit;
    private final int viewMode;

    d_2(int backgroundColor, int limit, int viewMode) {
        this.backgroundColor = backgroundColor;
        this.limit = limit;
        this.viewMode = viewMode;
    }

    public int backgroundColor() {
        return backgroundColor;
    }

    public int limit() {
        return limit;
    }

    public int viewMode() {
        return viewMode;
    }

    public static a_2 d() {
        return new a_2();
    }

    public static final class a_2 {
        private int backgroundColor;
        private int limit;

        public a_2 a(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public a_2 c(int limit) {
            this.limit = limit;
            return this;
        }

        public d_2 b(int viewMode) {
            return new d_2(backgroundColor, limit, viewMode);
        }
    }
}
