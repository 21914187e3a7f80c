// Stands in for ExoPlayer's com.google.android.exoplayer2.ui.PlayerView: a black frame with a play/pause controller; a tap on the frame toggles it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final TextView controller;
    private Player player;

    public PlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        controller = new TextView(context);
        controller.setText("\u25B6 \u275A\u275A");
        controller.setTextColor(Color.WHITE);
        controller.setTextSize(24);
        controller.setPadding(24, 24, 24, 24);
        controller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
            }
        });
        addView(controller, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.setVisibility(controller.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    public void setPlayer(Player player) {
        // Only stores the player; the real PlayerView also sends video to its surface and binds
        // its controller to it.
        this.player = player;
    }

    public void hideController() {
        controller.setVisibility(GONE);
    }
}
