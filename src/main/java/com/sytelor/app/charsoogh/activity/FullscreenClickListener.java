package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the fullscreen video screen for one inline player, passing its URL, position and play
 * state.
 */
class FullscreenClickListener implements View.OnClickListener {
    final BlogResponseListener listener;
    final d.f.a.b.x player;
    final String url;

    FullscreenClickListener(final BlogResponseListener listener, final d.f.a.b.x player, final String url) {
        this.listener = listener;
        this.player = player;
        this.url = url;
    }

    @Override
    public void onClick(final View view) {
        // Remember whether playback was running before pausing it
        final boolean b = this.player.e() && this.player.m() == 3;
        this.player.c(false);
        // The activity keeps a reference to this player. The result comes back under request code
        // 12.
        this.listener.activity.fullscreenPlayer = this.player;
        final Intent intent = new Intent(this.listener.activity, FullScreenVideoExoplayer.class);
        intent.putExtra("url", "" + this.url);
        intent.putExtra("seek", this.player.getCurrentPosition());
        intent.putExtra("isPlaying", b);
        this.listener.activity.startActivityForResult(intent, 12);
    }
}
