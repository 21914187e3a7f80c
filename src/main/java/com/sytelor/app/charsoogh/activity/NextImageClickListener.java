package com.sytelor.app.charsoogh.activity;

import android.view.View;

import java.util.List;

class NextImageClickListener implements View.OnClickListener {
    final PinchZoom zoom;
    final List<String> i;

    NextImageClickListener(PinchZoom zoom, List<String> i) {
        this.zoom = zoom;
        this.i = i;
    }

    @Override
    public void onClick(View view) {
        zoom.currentIndex = (zoom.currentIndex + 1) % i.size();
        zoom.showImage(i.get(zoom.currentIndex));
    }
}
