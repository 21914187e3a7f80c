/*
 * Opens the profile editing screen from the user profile screen; the user profile screen is not
 * finished and stays beneath it.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final UserProfileActivity activity;

    ProfileClickListener(final UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.startActivity(new Intent(this.activity, ProfileActivity.class));
    }
}
