/*
 * Dialog button handler that opens the update link with an ACTION_VIEW intent, leaving it to the
 * system to pick the app. It does not resume the splash flow.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateDownloadListener implements DialogInterface.OnClickListener {
    final SplashSettingsListener owner;
    final String link;

    UpdateDownloadListener(SplashSettingsListener owner, String link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
