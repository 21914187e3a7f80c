// Stands in for ExoPlayer's com.google.android.exoplayer2.Player interface.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;

    int getPlaybackState();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    long getCurrentPosition();

    void seekTo(long positionMs);

    void release();
}
