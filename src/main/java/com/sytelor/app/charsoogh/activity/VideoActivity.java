package com.sytelor.app.charsoogh.activity;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

abstract class VideoActivity extends AppActivity {
    List<d.f.a.b.x> players = new ArrayList<>();
    d.f.a.b.x fullScreenPlayer;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == RESULT_OK && fullScreenPlayer != null) {
            fullScreenPlayer.seekTo(data.getLongExtra("seek", 0));
        }
    }

    @Override
    protected void onDestroy() {
        for (d.f.a.b.x player : players) player.release();
        super.onDestroy();
    }
}
