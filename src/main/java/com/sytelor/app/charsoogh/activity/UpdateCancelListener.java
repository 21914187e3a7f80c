package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;

/**
 * "Later" on the optional update dialog: goes on to the screen the splash held back.
 */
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
