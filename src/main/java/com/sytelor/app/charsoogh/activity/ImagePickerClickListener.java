/*
 * Opens the choose-source dialog for ad images on the new-advertise screen unless the image list
 * is already full. The limit comes from the session; the dialog's confirm, camera and gallery
 * views each get their own listener, which receives this object and the dialog. pickerOpened is
 * set on the activity before anything else.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ir.vitline.app.android.R;

class ImagePickerClickListener implements View.OnClickListener {
    final ActivityNewAdvertise activity;
    
    ImagePickerClickListener(ActivityNewAdvertise activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        activity.pickerOpened = true;
        
        // The default of 6 stays when the session value is not a number; otherwise the limit is
        // that value plus one, e.g. "5" gives 6.
        int maxImages = 6;
        try {
            maxImages = Integer.parseInt(activity.session.getMaxImages()) + 1;
        } catch (Exception e) {
            // استفاده از مقدار پیش‌فرض
        }
        
        // The dialog opens only while the image count is below the limit. With a limit of 6,
        // counts 0 to 5 open it; at 6 or more only the toast appears.
        if (activity.imagesList.getAdapter().getItemCount() < maxImages) {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.select_from_gallery_camera);
            
            final CardView galleryCard = dialog.findViewById(R.id.gallery_card);
            CardView cameraCard = dialog.findViewById(R.id.camera_card);
            
            dialog.findViewById(R.id.yes).setOnClickListener(new PickerDialogConfirmClickListener(this, dialog));
            cameraCard.setOnClickListener(new CameraPickClickListener(this, dialog));
            galleryCard.setOnClickListener(new GalleryPickClickListener(this, dialog));
            
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.maximum_images_selectedd), Toast.LENGTH_SHORT).show();
        }
    }
}
