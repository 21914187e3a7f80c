/*
 * Copies the chosen category's id, element 0 of the selected String[] item, into the filter dialog
 * activity's categoryId.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.AdapterView;

class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    final FilterDialogClickListener host;

    CategorySelectedListener(FilterDialogClickListener host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        host.activity.categoryId = ((String[]) parent.getItemAtPosition(position))[0];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
