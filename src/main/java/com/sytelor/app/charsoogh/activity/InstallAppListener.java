/*
 * Dialog button handler that opens a store search for gallery apps through the market: scheme.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class InstallAppListener implements DialogInterface.OnClickListener {
    final ImagePickClickListener listener;

    InstallAppListener(ImagePickClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Starts from the activity of the pick listener's parent. With no app that handles market:
        // links, startActivity throws ActivityNotFoundException.
        listener.parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=gallery")));
    }
}
