/*
 * Receives one gallery bitmap from Glide and adds it to the edit screen's image adapter, together
 * with the encoded form from ActivityEditAdvertise.encodeImage and its attachment id.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import common.app.ui.list.adapter.GalleryImageAdapter;

class GalleryBitmapTarget extends SimpleTarget<Bitmap> {
    final AdvertiseLoadListener owner;
    final GalleryImageAdapter adapter;
    final int index;
    final String attachId;
    
    GalleryBitmapTarget(AdvertiseLoadListener owner, GalleryImageAdapter adapter, int index, String attachId) {
        this.owner = owner;
        this.adapter = adapter;
        this.index = index;
        this.attachId = attachId;
    }
    
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        try {
            // Position index + 1 keeps slot 0 for the main image, e.g. gallery item 0 goes to
            // position 1; if insertImage throws for any reason, the image is appended at the end
            // instead, so it is kept but may be out of order.
            adapter.insertImage(index + 1, resource, ActivityEditAdvertise.encodeImage(resource), attachId);
        } catch (Exception e) {
            adapter.addImage(resource, ActivityEditAdvertise.encodeImage(resource), attachId);
        }
    }
    
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // A failed load offers a retry through GalleryImageRetryRunnable, which receives this same
        // target.
        owner.activity.showRetry(new GalleryImageRetryRunnable(this));
    }
}
