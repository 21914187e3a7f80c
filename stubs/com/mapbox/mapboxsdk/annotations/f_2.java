// Stands in for Mapbox's IconFactory under its obfuscated name annotations.f_2; it makes e_2 icons.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

public class f_2 extends IconFactory {
    public static f_2 a(Context context) {
        return new f_2();
    }

    @Override
    public e_2 a(Bitmap bitmap) {
        return new e_2();
    }
}
