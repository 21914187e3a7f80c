package com.sytelor.app.charsoogh.utils;

import android.content.Context;

public class VideoSourceFactory {
    public d.f.a.b.x createPlayer(Context context, String url) {
        return new d.f.a.b.x(context, url);
    }
}
