package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

/**
 * Moves playback of an ad video to the full-screen player.
 */
class VideoPlayClickListener implements View.OnClickListener {
    final SingleAdvertiseListener singleAdvertiseHolder;
    final d.f.a.b.x player;
    final String videoUrl;

    VideoPlayClickListener(SingleAdvertiseListener singleAdvertiseHolder, d.f.a.b.x player, String videoUrl) {
        this.singleAdvertiseHolder = singleAdvertiseHolder;
        this.player = player;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick(View v) {
        // playback state 3 means the player is ready
        final boolean isPlaying = this.player.e() && this.player.m() == 3;
        // isPlaying was read before this call, so it holds the state from before the click.
        this.player.c(false);

        // The same player object is handed to the activity as fullScreenPlayer.
        this.singleAdvertiseHolder.activity.fullScreenPlayer = this.player;
        final Intent i = new Intent(this.singleAdvertiseHolder.activity, FullScreenVideoExoplayer.class);
        // Joining with "" turns a null videoUrl into the text "null".
        i.putExtra("url", "" + this.videoUrl);
        i.putExtra("seek", this.player.getCurrentPosition());
        i.putExtra("isPlaying", isPlaying);

        // The result comes back under request code 12.
        this.singleAdvertiseHolder.activity.startActivityForResult(i, 12);
    }
}
