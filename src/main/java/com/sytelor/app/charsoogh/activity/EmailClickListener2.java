/*
 * Opens an email composer addressed to the contact owner's email, with the ad string as subject,
 * through a chooser; when no app can handle the intent it shows a short toast instead.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.vitline.app.android.R;

class EmailClickListener2 implements View.OnClickListener {
    final ContactOwner owner;

    EmailClickListener2(final ContactOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        String[] to = {this.owner.email};
        // An ACTION_SENDTO with a bare mailto: URI limits the candidates to email apps, and the
        // recipient goes in EXTRA_EMAIL as a one-element array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, this.owner.parent.activity.getString(R.string.ad));
        if (intent.resolveActivity(this.owner.parent.activity.getPackageManager()) != null) {
            this.owner.parent.activity.startActivity(Intent.createChooser(intent, this.owner.parent.activity.getString(R.string.send_email_using)));
        } else {
            Toast.makeText(this.owner.parent.activity, this.owner.parent.activity.getString(R.string.email_application_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}
