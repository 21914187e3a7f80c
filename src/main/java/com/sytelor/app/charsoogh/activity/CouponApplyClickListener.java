/*
 * Applies the coupon typed in the upgrade payment dialog: it passes the text, the dialog's
 * progress bar, the field and the dialog to the UpgradeActivity's applyCoupon, then hides the soft
 * keyboard.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

// CouponApplyClickListener.java - دکمه اعمال کد تخفیف
class CouponApplyClickListener implements View.OnClickListener {
    final UpgradePayClickListener owner;
    final EditText etCoupon;
    final ProgressBar mainProgressBar;
    final Dialog dialog;
    
    CouponApplyClickListener(UpgradePayClickListener owner, EditText etCoupon, 
                            ProgressBar mainProgressBar, Dialog dialog) {
        this.owner = owner;
        this.etCoupon = etCoupon;
        this.mainProgressBar = mainProgressBar;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        // An empty field makes the tap do nothing: no coupon is applied and the keyboard stays
        // open.
        if (etCoupon.getText().toString().length() > 0) {
            owner.activity.applyCoupon(etCoupon.getText().toString(), mainProgressBar, etCoupon, dialog);
            InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the tapped view's window token, after the apply call
            // has already been started.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
