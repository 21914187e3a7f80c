/*
 * Text watcher that filters the category search list as the user types. It passes the text to the
 * RecyclerView's CategorySearchAdapter, or resets the filter once the field is cleared; only
 * onTextChanged does anything.
 */
package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.adapter.CategorySearchAdapter;

class CategoryFilterWatcher implements TextWatcher {
    final ActivityFullWidthMap activity;
    final RecyclerView recyclerView;

    CategoryFilterWatcher(ActivityFullWidthMap activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (recyclerView.getAdapter() != null) {

            // The cast assumes the attached adapter is a CategorySearchAdapter; while no adapter
            // is attached, typing changes nothing.
            CategorySearchAdapter adapter = (CategorySearchAdapter) recyclerView.getAdapter();
            if (s.toString().length() == 0) {
                adapter.resetFilter();
            } else {
                adapter.filter(s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
