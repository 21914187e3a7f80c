/*
 * Moves one embedded blog video to the fullscreen player. It pauses the video and stores it on the
 * activity as the fullscreen player. It then starts the fullscreen screen for a result, passing
 * the address, the position and whether playback was running.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

class FullscreenClickListener implements View.OnClickListener {
    final BlogResponseListener listener;
    final SimpleExoPlayer player;
    final String url;

    FullscreenClickListener(final BlogResponseListener listener, final SimpleExoPlayer player, final String url) {
        this.listener = listener;
        this.player = player;
        this.url = url;
    }

    @Override
    public void onClick(final View view) {
        // Remember whether playback was running before pausing it
        final boolean wasPlaying = this.player.getPlayWhenReady() && this.player.getPlaybackState() == Player.STATE_READY;
        this.player.setPlayWhenReady(false);
        this.listener.activity.fullscreenPlayer = this.player;
        final Intent intent = new Intent(this.listener.activity, FullScreenVideoExoplayer.class);
        // Concatenating with "" makes a null address arrive as the text "null" rather than a null
        // extra.
        intent.putExtra("url", "" + this.url);
        // The position is read after pausing, so it matches where playback stopped.
        intent.putExtra("seek", this.player.getCurrentPosition());
        intent.putExtra("isPlaying", wasPlaying);
        // Request code 12 identifies this launch in the activity's result callback.
        this.listener.activity.startActivityForResult(intent, 12);
    }
}
