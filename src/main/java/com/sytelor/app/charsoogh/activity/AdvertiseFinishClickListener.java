/*
 * Click handler that finishes the new-advertise screen passed in at construction, whatever view
 * was clicked.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class AdvertiseFinishClickListener implements View.OnClickListener {

    AdvertiseFinishClickListener(ActivityNewAdvertise outer) {
        this.activity = outer;
    }

    final ActivityNewAdvertise activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
