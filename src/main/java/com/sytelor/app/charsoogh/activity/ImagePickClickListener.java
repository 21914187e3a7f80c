/*
 * Click handler on an image-source dialog that opens the system chooser for any image content. If
 * launching throws, it shows an alert offering to install an app or cancel, with
 * InstallAppListener and CancelListener as the button handlers.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import ir.vitline.app.android.R;

class ImagePickClickListener implements View.OnClickListener {

    ImagePickClickListener(ImagePickHost outer, Dialog dialog) {
        this.parent = outer;
        this.dialog = dialog;
    }

    final ImagePickHost parent;
    final Dialog dialog;

    @Override
    public void onClick(View v) {

        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 1 identifies this pick when the result returns to the host activity.
            parent.activity.startActivityForResult(Intent.createChooser(intent, parent.activity.getString(R.string.select_image_frommm__)), 1);
        } catch (Exception exception) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(parent.activity);
            alertDialogBuilder.setTitle(parent.activity.getString(R.string.no_app_found));
            alertDialogBuilder.setMessage(parent.activity.getString(R.string.no_app_found_text));
            alertDialogBuilder.setPositiveButton(parent.activity.getString(R.string.install_app),
                    new InstallAppListener(this));
            alertDialogBuilder.setNegativeButton(parent.activity.getResources().getString(R.string.cancel_btn_2),
                    new CancelListener(this));
            alertDialogBuilder.create().show();
        }


        // Runs on both paths, so the source dialog closes whether the chooser opened or the alert
        // appeared.
        dialog.dismiss();
    }
}
