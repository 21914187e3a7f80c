package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    final FilterDialogClickListener host;
    final Dialog dialog;

    DialogDismissListener2(FilterDialogClickListener p2, Dialog p3) {
        this.host = p2;
        this.dialog = p3;
    }

    /**
     * Filters are applied before the dialog closes, so the dialog stays up while applyFilters
     * runs.
     */
    public void onClick(View view) {
        this.host.activity.applyFilters();
        this.dialog.dismiss();
    }
}
