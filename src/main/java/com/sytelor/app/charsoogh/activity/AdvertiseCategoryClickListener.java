/*
 * Click handler that opens the category picker screen and then finishes the new-advertise screen,
 * so going back from the picker does not return to it.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class AdvertiseCategoryClickListener implements View.OnClickListener {

    AdvertiseCategoryClickListener(ActivityNewAdvertise outer) {
        this.activity = outer;
    }

    final ActivityNewAdvertise activity;

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ActivitySelectCategory.class));
        activity.finish();
    }
}
