/*
 * Holds the activity that image-pick listeners start their intents from.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;

class ImagePickHost {
    final Activity activity;

    ImagePickHost(Activity activity) {
        this.activity = activity;
    }
}
