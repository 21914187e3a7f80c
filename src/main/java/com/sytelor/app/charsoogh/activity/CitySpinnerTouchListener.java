package com.sytelor.app.charsoogh.activity;

import android.view.MotionEvent;
import android.view.View;

import com.sytelor.app.charsoogh.adapter.FieldRowAdapter;

/**
 * A tap on the city spinner opens a searchable list of its rows instead of the drop-down.
 */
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
        return true;
    }
}
