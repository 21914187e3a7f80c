/*
 * Leaves category selection for the plans screen. It starts the plans activity and finishes this
 * one, so going back from plans does not return here.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class OpenPlansClickListener implements View.OnClickListener {
    final ActivitySelectCategory activity;

    OpenPlansClickListener(final ActivitySelectCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.startActivity(new Intent(this.activity, PlansActivity.class));
        this.activity.finish();
    }
}
