/*
 * Shows the profile screen's map-selection row while the switch is checked and sets it to GONE
 * when unchecked, so it then takes no layout space.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.CompoundButton;

import ir.vitline.app.android.R;

class MapToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ProfileActivity profileActivity;

    MapToggleListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isActive) {
        if (isActive) {
            this.profileActivity.findViewById(R.id.selectMapLL).setVisibility(View.VISIBLE);
        } else {
            this.profileActivity.findViewById(R.id.selectMapLL).setVisibility(View.GONE);
        }
    }
}
