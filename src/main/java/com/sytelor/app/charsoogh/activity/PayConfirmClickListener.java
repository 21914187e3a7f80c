/*
 * Confirm button in the payment dialog: sends the typed coupon code to
 * UpgradeActivity.applyCoupon.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class PayConfirmClickListener implements View.OnClickListener {
    final UpgradeActivity activity;
    final EditText couponEt;
    final Dialog dialog;

    PayConfirmClickListener(UpgradePayClickListener owner, EditText couponEt, Dialog dialog) {
        this.activity = owner.activity;
        this.couponEt = couponEt;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Passes null as the second argument, and hands over the field and the dialog themselves,
        // not just the text.
        activity.applyCoupon(couponEt.getText().toString(), null, couponEt, dialog);
    }
}
