/*
 * Steps the PinchZoom viewer back one image in the URL list, wrapping from the first to the last,
 * e.g. with 4 URLs index 0 becomes 3.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import java.util.List;

class PreviousImageClickListener implements View.OnClickListener {
    final PinchZoom zoom;
    final List<String> urls;
    
    PreviousImageClickListener(PinchZoom zoom, List<String> urls) {
        this.zoom = zoom;
        this.urls = urls;
    }
    
    @Override
    public void onClick(View view) {
        if (zoom.currentIndex == 0) {
            zoom.currentIndex = urls.size() - 1;
        } else {
            zoom.currentIndex--;
        }
        zoom.showImage(urls.get(zoom.currentIndex));
    }
}
