package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;

import common.app.ui.list.adapter.GalleryImageAdapter;

/** The loaded ad's main image: always first in the adapter (gallery images go after it). */
class MainImageTarget extends d.c.a.g.a.f_2<Bitmap> {
    final AdvertiseLoadListener owner;
    final GalleryImageAdapter adapter;
    final String imageId;

    MainImageTarget(AdvertiseLoadListener owner, GalleryImageAdapter adapter, String imageId) {
        this.owner = owner;
        this.adapter = adapter;
        this.imageId = imageId;
    }

    @Override
    public void a(Bitmap resource, d.c.a.g.b.b_2<? super Bitmap> transition) {
        adapter.insertImage(0, resource, ActivityEditAdvertise.access$1800(owner.activity, resource), imageId);
    }
}
