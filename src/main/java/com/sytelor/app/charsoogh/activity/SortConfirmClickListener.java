/*
 * Confirms the city choice dialog: it reads the selected cities from the recycler's
 * CitySelectionAdapter, passes them to applySelectedCities on the activity, and only then
 * dismisses the dialog, so the selection is handed over before it closes.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.app.ui.list.adapter.CitySelectionAdapter;

class SortConfirmClickListener implements View.OnClickListener {
    final SortActivity activity;
    final RecyclerView recycler;
    final Dialog dialog;
    
    SortConfirmClickListener(SortActivity activity, RecyclerView recycler, Dialog dialog) {
        this.activity = activity;
        this.recycler = recycler;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        final CitySelectionAdapter adapter = (CitySelectionAdapter) recycler.getAdapter();
        activity.applySelectedCities(adapter.getSelectedCities());
        dialog.dismiss();
    }
}
