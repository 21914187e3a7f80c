/*
 * Filters the search results list as the user types: each text change goes to the RecyclerView's
 * CategorySearchAdapter, and the before and after callbacks do nothing.
 */
package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.adapter.CategorySearchAdapter;

class AdsSearchWatcher implements TextWatcher {

    final MyAdsActivity activity;
    final RecyclerView recyclerView;

    AdsSearchWatcher(MyAdsActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With no adapter attached yet there is nothing to filter, so typing before the list loads
        // is ignored; any attached adapter is cast to CategorySearchAdapter.
        if (recyclerView.getAdapter() == null) return;
        CategorySearchAdapter categorySearchAdapter = (CategorySearchAdapter) recyclerView.getAdapter();
        // An emptied box restores the full list through resetFilter instead of filtering on an
        // empty term.
        if (s.toString().length() == 0) {
            categorySearchAdapter.resetFilter();
        } else {
            categorySearchAdapter.filter(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
