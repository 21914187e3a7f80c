/*
 * Filters the city search list as the user types: each text change either clears the adapter's
 * filter, when the text is empty, or filters by the full current text. Nothing happens while the
 * recycler has no adapter, and the adapter must be a CitySearchAdapter.
 */
package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import common.app.ui.list.adapter.CitySearchAdapter;

class SearchTextWatcher implements TextWatcher {
    final SortActivity activity;
    final RecyclerView recycler;
    
    SearchTextWatcher(SortActivity activity, RecyclerView recycler) {
        this.activity = activity;
        this.recycler = recycler;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (recycler.getAdapter() != null) {
            final CitySearchAdapter adapter = (CitySearchAdapter) recycler.getAdapter();
            if (s.toString().length() == 0) {
                adapter.clearFilter();
            } else {
                adapter.filter(s.toString());
            }
        }
    }
    
    @Override
    public void afterTextChanged(Editable s) {
    }
}
