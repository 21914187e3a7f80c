package com.sytelor.app.charsoogh.activity;

import android.view.View;

import java.util.List;

/**
 * Opens the district dialog with the {id, title} pairs built in EditAdvertiseDataListener.
 */
class DistrictClickListener implements View.OnClickListener {
    final EditAdvertiseDataListener adapter;
    final List districts;

    DistrictClickListener(EditAdvertiseDataListener adapter, List districts) {
        this.adapter = adapter;
        this.districts = districts;
    }

    @Override
    public void onClick(View v) {
        adapter.editAdvertiseActivity.showDistrictDialog(districts);
    }
}
