/*
 * Click handler that only dismisses the given dialog; the stored owner reference is not read when
 * the button is clicked.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final DialogOwner owner;
    final Dialog          dialog;

    DismissDialogListener(final DialogOwner owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
