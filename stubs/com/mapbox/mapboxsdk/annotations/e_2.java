// Stands in for Mapbox's Icon under its obfuscated name annotations.e_2; every e_2 is an Icon.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class e_2 extends Icon {
    e_2(Bitmap bitmap) {
        super(bitmap);
    }
}
