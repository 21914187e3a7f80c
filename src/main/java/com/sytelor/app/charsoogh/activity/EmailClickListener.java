/*
 * Opens a mail app addressed to one contact email, offered through a chooser, or shows a toast
 * when no app can handle mail. The activity is reached through the owning contact response
 * listener.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.vitline.app.android.R;

class EmailClickListener implements View.OnClickListener {
    final ContactResponseListener listener;
    final String email;

    EmailClickListener(final ContactResponseListener listener, final String email) {
        this.listener = listener;
        this.email = email;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        final String[] to = { this.email };
        // A bare "mailto:" URI with ACTION_SENDTO limits matches to email apps. The recipient
        // travels in EXTRA_EMAIL as a one-element array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        // Checking resolution first avoids the ActivityNotFoundException that startActivity throws
        // when nothing handles the intent.
        if (intent.resolveActivity(this.listener.activity.getPackageManager()) != null) {
            this.listener.activity.startActivity(Intent.createChooser(intent, this.listener.activity.getString(R.string.send_email_using)));
        }
        else {
            Toast.makeText(this.listener.activity, this.listener.activity.getString(R.string.email_application_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}
