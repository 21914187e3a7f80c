/*
 * Click handler for the new-advertise screen that dismisses the dialog given at construction when
 * clicked.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    DialogDismissListener(ActivityNewAdvertise outer, Dialog dialog) {
        this.advertise = outer;
        this.dialog = dialog;
    }

    final ActivityNewAdvertise advertise;
    final Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
