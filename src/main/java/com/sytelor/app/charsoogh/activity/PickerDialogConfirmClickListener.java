package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;

/** Close button of the image-source dialog. */
class PickerDialogConfirmClickListener extends DialogCloseClickListener {
    PickerDialogConfirmClickListener(ImagePickerClickListener picker, Dialog dialog) {
        super(new DialogHost(), dialog);
    }
}
