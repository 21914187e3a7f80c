package com.sytelor.app.charsoogh.activity;

import android.view.View;

import ir.vitline.app.android.R;

class RemoveImageClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    RemoveImageClickListener(final ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // An empty avatarState stands for no profile image. The placeholder is shown and the remove
        // button is hidden.
        activity.avatarState = "";
        activity.profileImage.setImageResource(R.drawable.no_profile);
        activity.findViewById(R.id.remove_iv).setVisibility(View.GONE);
    }
}
