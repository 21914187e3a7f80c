// Stands in for Mapbox's com.mapbox.mapboxsdk.annotations.IconFactory (a(Context), a(Bitmap) are its obfuscated names).
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class IconFactory {
    private final Context context;

    IconFactory(Context context) {
        this.context = context;
    }

    public static IconFactory getInstance(Context context) {
        return new IconFactory(context);
    }

    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon(bitmap);
    }

    public Icon fromResource(int resourceId) {
        return fromBitmap(BitmapFactory.decodeResource(context.getResources(), resourceId));
    }

    public static IconFactory a(Context context) {
        return getInstance(context);
    }

    public Icon a(Bitmap bitmap) {
        return fromBitmap(bitmap);
    }
}
