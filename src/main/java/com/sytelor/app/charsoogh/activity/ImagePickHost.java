package com.sytelor.app.charsoogh.activity;

import android.app.Activity;

/** The activity an ImagePickClickListener starts the gallery from. */
class ImagePickHost {
    final Activity activity;

    ImagePickHost(Activity activity) {
        this.activity = activity;
    }
}
