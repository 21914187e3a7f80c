// Stands in for Mapbox's com.mapbox.mapboxsdk.annotations.IconFactory.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

public class IconFactory {
    public static IconFactory getInstance(Context context) {
        return new IconFactory();
    }

    /**
     * The bitmap is ignored; Mapbox builds the icon from it.
     */
    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon();
    }
}
