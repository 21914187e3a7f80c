/*
 * Lists selectable rows in a dialog and filters them by label; tapping a row selects the matching
 * entry of a Spinner and closes the dialog. Each row is a String array whose element 1 is the
 * label shown and searched.
 */
package com.sytelor.app.charsoogh.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<String[]> rows = new ArrayList<>();
    /**
     * rows holds every entry and shown the entries displayed; they are the same list until filter
     * builds a new one, and resetFilter points shown back at rows.
     */
    protected List<String[]> shown = rows;
    private Spinner spinner;
    private Dialog dialog;

    /**
     * Leaves spinner and dialog null, so a subclass built this way must replace the click handling
     * set in onBindViewHolder.
     */
    protected CategorySearchAdapter() {
    }

    public CategorySearchAdapter(List<String[]> rows, Spinner spinner, Dialog dialog) {
        this.rows = this.shown = rows;
        this.spinner = spinner;
        this.dialog = dialog;
    }

    public void filter(String text) {
        shown = new ArrayList<>();
        for (String[] row : rows) {
            // Case-insensitive substring match, e.g. "ab" matches "Tabs"; an empty text matches
            // every row.
            if (row[1].toLowerCase().contains(text.toLowerCase())) {
                shown.add(row);
            }
        }
        notifyDataSetChanged();
    }

    public void resetFilter() {
        shown = rows;
        notifyDataSetChanged();
    }

    public void clearFilter() {
        resetFilter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fields_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String[] row = shown.get(position);
        ((TextView) holder.itemView).setText(row[1]);
        holder.itemView.setOnClickListener(v -> {
            // The spinner position is the row's index in the full list, not in the filtered one,
            // so a tap after filtering still selects the right entry. indexOf compares arrays by
            // identity, so rows with equal labels stay distinct.
            spinner.setSelection(rows.indexOf(row));
            dialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
