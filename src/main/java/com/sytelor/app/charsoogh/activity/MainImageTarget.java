/*
 * Glide target that adds a downloaded ad image to the gallery adapter.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import common.app.ui.list.adapter.GalleryImageAdapter;

/** The loaded ad's main image: always first in the adapter (gallery images go after it). */
class MainImageTarget extends SimpleTarget<Bitmap> {
    final AdvertiseLoadListener owner;
    final GalleryImageAdapter adapter;
    final String imageId;

    MainImageTarget(AdvertiseLoadListener owner, GalleryImageAdapter adapter, String imageId) {
        this.owner = owner;
        this.adapter = adapter;
        this.imageId = imageId;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Besides the bitmap, the adapter receives its string encoding and the imageId given at
        // construction.
        adapter.insertImage(0, resource, ActivityEditAdvertise.encodeImage(resource), imageId);
    }
}
