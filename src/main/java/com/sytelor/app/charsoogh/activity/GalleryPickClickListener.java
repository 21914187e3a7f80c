package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;

/** Gallery card of the image-source dialog: ImagePickClickListener picks for request 1. */
class GalleryPickClickListener extends ImagePickClickListener {
    GalleryPickClickListener(ImagePickerClickListener picker, Dialog dialog) {
        super(new ImagePickHost(picker.activity), dialog);
    }
}
