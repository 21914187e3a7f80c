/*
 * Moves inline playback to full screen. The inline player is paused and stored on the activity as
 * fullScreenPlayer, then FullScreenVideoExoplayer is started for a result with the URL, the
 * current position and whether playback was running.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

class VideoPlayClickListener implements View.OnClickListener {
    final SingleAdvertiseListener listener;
    final SimpleExoPlayer player;
    final String videoUrl;

    VideoPlayClickListener(SingleAdvertiseListener listener, SimpleExoPlayer player, String videoUrl) {
        this.listener = listener;
        this.player = player;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick(View v) {
        // Playback counts as running only when playWhenReady is set and the state is READY; this
        // is read before the pause, which clears playWhenReady.
        final boolean isPlaying = this.player.getPlayWhenReady() && this.player.getPlaybackState() == Player.STATE_READY;
        this.player.setPlayWhenReady(false);

        this.listener.activity.fullScreenPlayer = this.player;
        final Intent i = new Intent(this.listener.activity, FullScreenVideoExoplayer.class);
        // The "" prefix turns a null URL into the text "null" rather than a null extra.
        i.putExtra("url", "" + this.videoUrl);
        i.putExtra("seek", this.player.getCurrentPosition());
        i.putExtra("isPlaying", isPlaying);

        // The result comes back with request code 12.
        this.listener.activity.startActivityForResult(i, 12);
    }
}
