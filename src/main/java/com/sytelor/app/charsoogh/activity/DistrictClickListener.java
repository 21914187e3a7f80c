/*
 * Opens the edit-advertise screen's district dialog on tap, passing it the district list captured
 * when this listener was built.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import java.util.List;

class DistrictClickListener implements View.OnClickListener {
    final EditAdvertiseDataListener owner;
    /**
     * Each entry is a String array of id then title, as built by EditAdvertiseDataListener.
     */
    final List districts;

    DistrictClickListener(EditAdvertiseDataListener owner, List districts) {
        this.owner = owner;
        this.districts = districts;
    }

    @Override
    public void onClick(View v) {
        owner.editAdvertiseActivity.showDistrictDialog(districts);
    }
}
