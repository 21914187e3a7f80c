/*
 * Opens ActivityMapPicker for the profile with type "profile" and request code 14, passing any
 * stored coordinates as "lat" and "long".
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class ProfileMapPickerClickListener implements View.OnClickListener {
    final ProfileActivity profileActivity;

    ProfileMapPickerClickListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.profileActivity, ActivityMapPicker.class);
        i.putExtra("type", "profile");
        // Coordinates are sent only when both strings are non-empty; if either one is empty,
        // neither is sent.
        if (!this.profileActivity.latitude.equalsIgnoreCase("") && !this.profileActivity.longitude.equalsIgnoreCase("")) {
            i.putExtra("lat", this.profileActivity.latitude);
            i.putExtra("long", this.profileActivity.longitude);
        }
        this.profileActivity.startActivityForResult(i, 14);
    }
}
