/*
 * Replaces the category spinner's touch behaviour with the activity's search dialog over catList.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

class CategorySpinnerTouchListener implements View.OnTouchListener {
    final FilterDialogClickListener host;
    final List<String[]> catList;

    CategorySpinnerTouchListener(FilterDialogClickListener host, List<String[]> catList) {
        this.host = host;
        this.catList = catList;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The dialog opens only when the finger lifts, so one tap opens it once and not on every
        // move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            host.activity.showSearchDialog(host.activity.categorySpinner, catList, false);
        }
        // Every touch event is consumed, so the spinner's own dropdown never opens.
        return true;
    }
}
