/*
 * Starts the camera with ACTION_IMAGE_CAPTURE and request code 2, then dismisses the picker
 * dialog.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CameraPickClickListener implements View.OnClickListener {
    final ImagePickerClickListener picker;
    final Dialog dialog;

    CameraPickClickListener(ImagePickerClickListener picker, Dialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // ActivityNewAdvertise treats any code other than 1 and 14 as a camera result and reads
        // the bitmap from the "data" extra.
        picker.activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
        dialog.dismiss();
    }
}
