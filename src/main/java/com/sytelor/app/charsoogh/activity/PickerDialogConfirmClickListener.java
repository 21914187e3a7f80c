/*
 * Closes the given dialog through DialogCloseClickListener, with a fresh DialogHost as owner.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;

class PickerDialogConfirmClickListener extends DialogCloseClickListener {
    PickerDialogConfirmClickListener(ImagePickerClickListener picker, Dialog dialog) {
        super(new DialogHost(), dialog);
    }
}
