/*
 * Keeps the ExoPlayer instances a screen registers in players and releases each one in onDestroy
 * before the base class tears down. When a result arrives with request code 12 and RESULT_OK,
 * fullScreenPlayer, if set, seeks to the result's "seek" extra, which defaults to 0 ms.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

abstract class VideoActivity extends AppActivity {
    List<SimpleExoPlayer> players = new ArrayList<>();
    SimpleExoPlayer fullScreenPlayer;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == RESULT_OK && fullScreenPlayer != null) {
            fullScreenPlayer.seekTo(data.getLongExtra("seek", 0));
        }
    }

    @Override
    protected void onDestroy() {
        for (SimpleExoPlayer player : players) player.release();
        super.onDestroy();
    }
}
