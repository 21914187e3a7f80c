/*
 * Text watcher that filters the city search list as the user types. It passes the text to the
 * RecyclerView's CitySearchAdapter, or resets the filter once the field is empty again; only
 * onTextChanged does anything.
 */
package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.adapter.CitySearchAdapter;

class CityFilterWatcher implements TextWatcher {
    final ActivityFullWidthMap activity;
    final RecyclerView recyclerView;

    CityFilterWatcher(ActivityFullWidthMap activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (recyclerView.getAdapter() != null) {
            // The cast assumes the attached adapter is a CitySearchAdapter; while no adapter is
            // attached, typing changes nothing.
            CitySearchAdapter adapterCity = (CitySearchAdapter) recyclerView.getAdapter();
            if (s.toString().length() == 0) {
                adapterCity.resetFilter();
            } else {
                adapterCity.filter(s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
