package com.sytelor.app.charsoogh.activity;

/** A gallery image failed to load: the target keeps no URL, so the ad is loaded again. */
class GalleryImageRetryRunnable implements Runnable {
    final GalleryBitmapTarget target;

    GalleryImageRetryRunnable(GalleryBitmapTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.owner.activity.fillForm();
    }
}
