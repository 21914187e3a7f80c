/*
 * Shows a Glide-loaded bitmap in the PinchZoom image view, scaled to the screen width with its
 * aspect ratio kept.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class PinchZoomImageTarget extends SimpleTarget<Bitmap> {
    final PinchZoom zoom;
    
    PinchZoomImageTarget(PinchZoom zoom) {
        this.zoom = zoom;
    }
    
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        try {
            final int bitmapWidth = resource.getWidth();
            final int bitmapHeight = resource.getHeight();
            
            DisplayMetrics metrics = new DisplayMetrics();
            zoom.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            // The height follows the width ratio, e.g. a 500x1000 bitmap on a 1080-pixel-wide
            // screen gives 1080 / 500 * 1000 = 2160.
            int scaledHeight = (int) ((width / (float) bitmapWidth) * bitmapHeight);
            
            if (resource != null && width > 0 && scaledHeight > 0) {
                Bitmap scaled = Bitmap.createScaledBitmap(resource, width, scaledHeight, true);
                zoom.imageView.setImageBitmap(scaled);
            } else {
                // When a computed size is zero or less the bitmap is shown unscaled, and any
                // exception leaves the view as it was.
                zoom.imageView.setImageBitmap(resource);
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
