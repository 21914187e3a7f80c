/*
 * Closes the upgrade payment dialog it was given when its bound button is tapped, with no other
 * action.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final UpgradePayClickListener owner;
    final Dialog dialog;
    
    DismissDialogClickListener(UpgradePayClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
