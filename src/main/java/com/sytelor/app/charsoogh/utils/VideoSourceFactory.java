/*
 * Builds an ExoPlayer SimpleExoPlayer from a context and a media URL, constructing a new player on
 * each call.
 */
package com.sytelor.app.charsoogh.utils;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class VideoSourceFactory {
    public SimpleExoPlayer createPlayer(Context context, String url) {
        return new SimpleExoPlayer(context, url);
    }
}
