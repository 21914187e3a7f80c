/*
 * Spinner adapter over String-array rows that shows each row's element 1 as its label, both in the
 * closed spinner and in its drop-down list.
 */
package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

// The row layout's root is a TextView.
public class FieldRowAdapter extends ArrayAdapter<String[]> {
    public final List<String[]> rows;

    public FieldRowAdapter(Context context, int layoutRes, List<String[]> rows) {
        super(context, layoutRes, rows);
        this.rows = rows;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Replaces the text the base ArrayAdapter set from the array's toString with element 1; each
     * row therefore needs at least two elements.
     */
    View label(View view, int position) {
        ((TextView) view).setText(rows.get(position)[1]);
        return view;
    }
}
