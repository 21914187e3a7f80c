/*
 * Plays a video full screen from the URL, position and play state given in the starting intent. On
 * back, it hands the current position to the caller as a "seek" result.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sytelor.app.charsoogh.utils.VideoSourceFactory;

public class FullScreenVideoExoplayer extends AppCompatActivity {
    SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        player = new VideoSourceFactory().createPlayer(this, getIntent().getStringExtra("url"));
        // The position is in milliseconds; a missing extra starts at 0. Playback stays paused
        // unless isPlaying is true.
        player.seekTo(getIntent().getLongExtra("seek", 0));
        player.setPlayWhenReady(getIntent().getBooleanExtra("isPlaying", false));
        PlayerView playerView = new PlayerView(this);
        playerView.setPlayer(player);
        setContentView(playerView);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(RESULT_OK, new Intent().putExtra("seek", player.getCurrentPosition()));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources; the player cannot be used after this.
        player.release();
        super.onDestroy();
    }
}
