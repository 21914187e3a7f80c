/*
 * Handles a pick from the city autocomplete: the chosen text is matched against the names in
 * items, and a match checks that city in the selection adapter, shows a toast, scrolls the list to
 * it, hides the keyboard and clears the search field. Each entry of items is read as an id at
 * index 0 and a name at index 1.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.ui.list.adapter.CitySelectionAdapter;

import java.util.List;

class SortItemClickListener implements AdapterView.OnItemClickListener {
    final SortActivity activity;
    final List<String[]> items;
    final RecyclerView recycler;
    final AutoCompleteTextView searchField;
    
    SortItemClickListener(SortActivity activity, List<String[]> items, 
                         RecyclerView recycler, AutoCompleteTextView searchField) {
        this.activity = activity;
        this.items = items;
        this.recycler = recycler;
        this.searchField = searchField;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = (String) parent.getItemAtPosition(position);
        int index = 0;
        // Names are compared ignoring case and the loop stops at the first match, so with
        // duplicate names only the earliest entry is checked; with no match nothing happens.
        while (index < items.size()) {
            if (items.get(index)[1].equalsIgnoreCase(item)) {
                String cityId = items.get(index)[0];
                CitySelectionAdapter adapter = (CitySelectionAdapter) recycler.getAdapter();
                // index is also used as the row position, so the recycler rows must follow the order
                // of items.
                adapter.setChecked(true, cityId);
                Toast.makeText(activity, item + " \u0627\u0646\u062a\u062e\u0627\u0628 \u06af\u0631\u062f\u06cc\u062f.", Toast.LENGTH_SHORT).show();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                // Offset 0 places the matched row at the top of the visible list.
                layoutManager.scrollToPositionWithOffset(index, 0);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
                // Clearing the field after the keyboard is hidden leaves the search empty for the
                // next city.
                searchField.setText("");
                break;
            }
            index++;
        }
    }
}
