package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.view.View;

import com.mapbox.mapboxsdk.Mapbox;

class MapPickerClickListener2 implements View.OnClickListener {
    final ActivityFullWidthMap activity;

    MapPickerClickListener2(final ActivityFullWidthMap activity) {
        this.activity = activity;
    }

    /**
     * Starts the activity built here for request code 1, using the Mapbox access token already set
     * globally.
     */
    @Override
    public void onClick(final View view) {
        final com.mapbox.mapboxsdk.f.a.a.c_2.a_2 builder = new com.mapbox.mapboxsdk.f.a.a.c_2.a_2();
        builder.a(Mapbox.getAccessToken());
        final com.mapbox.mapboxsdk.f.a.a.a.d_2.a_2 options = com.mapbox.mapboxsdk.f.a.a.a.d_2.d();
        options.a(Color.parseColor("#EEEEEE"));
        options.c(10);
        builder.a(options.b(2));
        this.activity.startActivityForResult(builder.a(this.activity), 1);
    }
}
