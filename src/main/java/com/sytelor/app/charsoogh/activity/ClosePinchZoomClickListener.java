/*
 * Closes the PinchZoom screen by calling finish on it whenever the bound view is tapped.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class ClosePinchZoomClickListener implements View.OnClickListener {
    final PinchZoom zoom;
    
    ClosePinchZoomClickListener(PinchZoom zoom) {
        this.zoom = zoom;
    }
    
    @Override
    public void onClick(View view) {
        zoom.finish();
    }
}
