/*
 * Dialog button listener that takes no action when clicked; it only keeps a reference to its
 * owner.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;

class NoopDialogListener implements DialogInterface.OnClickListener {
    final DialogHost owner;

    NoopDialogListener(final DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
