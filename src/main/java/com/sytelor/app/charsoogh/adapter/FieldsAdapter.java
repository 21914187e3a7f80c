/*
 * Shows name and value pairs, one item_ad_field row per pair, with element 0 of each array as the
 * name and element 1 as the value.
 */
package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.vitline.app.android.R;

import java.util.List;

public class FieldsAdapter extends RecyclerView.Adapter<FieldsAdapter.Holder> {
    private final Context context;
    private final List<String[]> fields;

    public FieldsAdapter(Context context, List<String[]> fields) {
        this.context = context;
        this.fields = fields;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ad_field, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Each array needs at least two elements; a shorter one throws
        // ArrayIndexOutOfBoundsException when its row is bound.
        holder.name.setText(fields.get(position)[0]);
        holder.value.setText(fields.get(position)[1]);
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    /**
     * Caches the two text views of each inflated row so binding does not look them up again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.field_name);
            value = view.findViewById(R.id.field_value);
        }
    }
}
