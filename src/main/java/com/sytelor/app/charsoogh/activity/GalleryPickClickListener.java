/*
 * Builds an ImagePickClickListener whose host wraps the picker's activity, so gallery picks run
 * through the same flow.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;

class GalleryPickClickListener extends ImagePickClickListener {
    GalleryPickClickListener(ImagePickerClickListener picker, Dialog dialog) {
        super(new ImagePickHost(picker.activity), dialog);
    }
}
