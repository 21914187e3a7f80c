/*
 * Starts payment for the selected upgrade plan. When the activity's market name and installed
 * package check both pass, it goes through the in-app billing helper, or, if billing is not ready,
 * shows a toast and opens the market's login link. Otherwise it shows the payment dialog and wires
 * its confirm, coupon apply and cancel buttons to listeners that hold this object and the dialog.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ir.vitline.app.android.R;

// UpgradePayClickListener.java - کلیک دکمه ارتقا
class UpgradePayClickListener implements View.OnClickListener {
    final UpgradeActivity activity;
    
    UpgradePayClickListener(UpgradeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.activity.marketName.equalsIgnoreCase("bazaar") && 
            this.activity.isPackageInstalled("com.farsitel.bazaar", this.activity.getPackageManager())) {
            // bazaarReady is a flag kept on the activity; while it is false no purchase flow
            // starts.
            if (this.activity.bazaarReady) {
                // The same session payload and the same request code 12 are passed for every plan;
                // only the SKU differs.
                String mbs = this.activity.session.getPurchasePayload(this.activity);
                // Only plans 1, 2 and 3 start a purchase; any other selectedPlan value makes the
                // tap do nothing.
                switch (this.activity.selectedPlan) {
                    case 1:
                        this.activity.iabHelper.launchPurchaseFlow(this.activity, UpgradeActivity.planOneSku, 12, 
                            this.activity.purchaseFinishedListener, mbs);
                        break;
                    case 2:
                        this.activity.iabHelper.launchPurchaseFlow(this.activity, UpgradeActivity.planTwoSku, 12, 
                            this.activity.purchaseFinishedListener, mbs);
                        break;
                    case 3:
                        this.activity.iabHelper.launchPurchaseFlow(this.activity, UpgradeActivity.planThreeSku, 12, 
                            this.activity.purchaseFinishedListener, mbs);
                        break;
                }
            } else {
                Toast.makeText(this.activity, 
                    this.activity.getString(R.string.please_register_to_bazar), 
                    Toast.LENGTH_SHORT).show();
                // The login intent is bound to the market package; if starting it throws, the
                // exception is dropped and only the toast remains.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("bazaar://login"));
                    intent.setPackage("com.farsitel.bazaar");
                    this.activity.startActivity(intent);
                } catch (Exception e) {
                    // ignore
                }
            }
        } else {
            final Dialog dialog = new Dialog(this.activity);
            dialog.setContentView(R.layout.dialog_upgrade_pay);
            final EditText etCoupon = (EditText) dialog.findViewById(R.id.coupon_et);
            final ProgressBar mainProgressBar = (ProgressBar) dialog.findViewById(
                R.id.progress_bar);
            final CardView btnApply = (CardView) dialog.findViewById(R.id.card_apply);
            
            // All three dialog listeners receive the same dialog instance, so confirm, apply and
            // cancel all act on it.
            dialog.findViewById(R.id.yes).setOnClickListener(new PayConfirmClickListener(this, etCoupon, dialog));
            btnApply.setOnClickListener(new CouponApplyClickListener(this, 
                etCoupon, mainProgressBar, dialog));
            dialog.findViewById(R.id.no).setOnClickListener(
                new DismissDialogClickListener(this, dialog));
            
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        }
    }
}
