// Stands in for ExoPlayer's com.google.android.exoplayer2.SimpleExoPlayer: no decoding, the position runs with the clock while playing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.SystemClock;

public class SimpleExoPlayer implements Player {
    private int playbackState;
    private boolean playWhenReady;
    private long positionMs;
    private long positionTakenAt;

    public SimpleExoPlayer(Context context, String url) {
        // The url is ignored and the state is ready at once; real ExoPlayer starts in STATE_IDLE
        // until prepared.
        playbackState = STATE_READY;
    }

    private boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private void takePosition() {
        positionMs = getCurrentPosition();
        positionTakenAt = SystemClock.elapsedRealtime();
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        takePosition();
        this.playWhenReady = playWhenReady;
    }

    @Override
    public long getCurrentPosition() {
        return isPlaying() ? positionMs + SystemClock.elapsedRealtime() - positionTakenAt : positionMs;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        positionTakenAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void release() {
        takePosition();
        playbackState = STATE_IDLE;
    }
}
