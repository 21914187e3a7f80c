/*
 * Moves the zoom viewer to the next image, wrapping round at the end.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import java.util.List;

class NextImageClickListener implements View.OnClickListener {
    final PinchZoom zoom;
    final List<String> urls;

    NextImageClickListener(PinchZoom zoom, List<String> urls) {
        this.zoom = zoom;
        this.urls = urls;
    }

    @Override
    public void onClick(View view) {
        // Modulo wraps the last index back to 0: with 3 urls, index 2 goes to 0. An empty list
        // would throw ArithmeticException here.
        zoom.currentIndex = (zoom.currentIndex + 1) % urls.size();
        zoom.showImage(urls.get(zoom.currentIndex));
    }
}
