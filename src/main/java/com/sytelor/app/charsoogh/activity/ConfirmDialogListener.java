/*
 * Click handler for a dialog's confirm button: it runs the owner's host confirm action first, then
 * dismisses the dialog.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class ConfirmDialogListener implements View.OnClickListener {
    final DialogOwner owner;
    final Dialog          dialog;

    ConfirmDialogListener(final DialogOwner owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        this.owner.host.confirm();
        dialog.dismiss();
    }
}
