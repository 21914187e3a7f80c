/*
 * In the filter dialog, a click first applies the filters on the host activity and only then
 * dismisses the dialog.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    final FilterDialogClickListener host;
    final Dialog dialog;

    DialogDismissListener2(FilterDialogClickListener host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.host.activity.applyFilters();
        this.dialog.dismiss();
    }
}
