/*
 * Filters the search list of the edit advert screen as the user types. Each change passes the full
 * text to the list's SearchAdapter, and the filter is cleared when the field becomes empty.
 */
package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.screens.main.adapters.SearchAdapter;

class SearchTextWatcher2 implements TextWatcher {
    final ActivityEditAdvertise owner;
    final RecyclerView               recyclerView;

    SearchTextWatcher2(final ActivityEditAdvertise owner, final RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public void afterTextChanged(final Editable editable) {

    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Typing before an adapter is attached is ignored; the cast assumes that any attached
        // adapter is a SearchAdapter.
        if (recyclerView.getAdapter() != null) {
            SearchAdapter adapter = (SearchAdapter) this.recyclerView.getAdapter();
            if (s.toString().length() == 0) {
                adapter.clearFilter();
            } else {
                adapter.filter(s.toString());
            }
        }
    }
}
