/*
 * Click handler that dismisses the dialog passed in at construction, whatever view was clicked.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {

    DialogCloseClickListener(DialogHost outer, Dialog dialog) {
        this.parent = outer;
        this.dialog = dialog;
    }

    final DialogHost parent;
    final Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
