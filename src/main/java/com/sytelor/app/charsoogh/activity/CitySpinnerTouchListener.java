/*
 * Replaces the city spinner's own dropdown with the activity's search dialog, which is fed from
 * the spinner adapter's rows.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.MotionEvent;
import android.view.View;

import com.sytelor.app.charsoogh.adapter.FieldRowAdapter;

class CitySpinnerTouchListener implements View.OnTouchListener {
    final FilterDialogClickListener host;

    CitySpinnerTouchListener(FilterDialogClickListener host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            host.activity.showSearchDialog(host.activity.citySpinner,
                    ((FieldRowAdapter) host.activity.citySpinner.getAdapter()).rows, true);
        }
        // Returning true consumes every touch, so touches never reach the spinner's own handling.
        // Only the finger-lift opens the search dialog.
        return true;
    }
}
