/*
 * Opens a dialog titled with the advertiser's phone number that offers call and SMS, plus email
 * when the ad allows it and has an address. ContactResponseListener handles the choice.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ir.vitline.app.android.R;

class ContactClickListener implements View.OnClickListener {
    final SingleAdvertiseListener owner;
    final String phone;
    final String email;
    final String showEmail;

    ContactClickListener(SingleAdvertiseListener owner, String phone, String email, String showEmail) {
        this.owner = owner;
        this.phone = phone;
        this.email = email;
        this.showEmail = showEmail;
    }

    @Override
    public void onClick(View view) {
        ActivitySingleAdvertise activity = owner.activity;
        // Email is offered only when showEmail is "on" in any case and the address is non-empty.
        // It is then the third item, index 2, which falls into the listener's last branch.
        String[] items = showEmail.equalsIgnoreCase("on") && email.length() > 0
                ? new String[]{activity.getString(R.string.ad_call), activity.getString(R.string.ad_sms), activity.getString(R.string.ad_email)}
                : new String[]{activity.getString(R.string.ad_call), activity.getString(R.string.ad_sms)};
        new AlertDialog.Builder(activity).setTitle(phone).setItems(items, new ContactResponseListener(activity, phone, email)).show();
    }
}
