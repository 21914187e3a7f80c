/*
 * Dialog button handler that resumes the startup step that holdForUpdate stored in afterUpdate;
 * that field must be set before the dialog is shown.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final SplashSettingsListener owner;

    UpdateCancelListener(SplashSettingsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.afterUpdate.run();
    }
}
