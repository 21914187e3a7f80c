/*
 * Acts on the contact dialog's choice by its index: open the dialer, open the SMS app, or take the
 * email path.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ContactResponseListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String phone;
    final String email;

    ContactResponseListener(Activity activity, String phone, String email) {
        this.activity = activity;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // ACTION_DIAL only fills the number into the dialer; it does not place the call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } else if (which == 1) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
        } else {
            // Any index past 1 takes the email path. onClick gets a null view here.
            new EmailClickListener2(new ContactOwner(this, email)).onClick(null);
        }
    }
}
