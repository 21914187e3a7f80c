/*
 * Closes the category selection screen by finishing the activity it was built with.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ActivitySelectCategory activity;

    CloseClickListener(final ActivitySelectCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
