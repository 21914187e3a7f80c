/*
 * Shows ads from a JSON array as image-and-title cards that open ActivityEditAdvertise, reusing
 * CategorySearchAdapter's row storage and its title filter. Rows are stored as ID, title and
 * image, so the inherited filter matches on the title.
 */
package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.activity.ActivityEditAdvertise;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAdsAdapter extends CategorySearchAdapter {
    final Context context;

    public MyAdsAdapter(Context context, JSONArray items) {
        this.context = context;
        addItems(items);
    }

    public void addItems(JSONArray items) {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // New rows go into rows; while a filter is active shown is a separate list, so
            // appended ads appear only after filter or resetFilter runs again.
            rows.add(new String[]{item.optString("ID"), item.optString("title"), item.optString("image")});
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_advertise, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String[] row = shown.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_advertise_title)).setText(row[1]);
        AdvertiseListAdapter.showImage(context, holder.itemView.findViewById(R.id.item_advertise_image), row[2]);
        // Replaces the inherited click handling, which would need the spinner and dialog this
        // adapter never sets; catId is sent as an empty string.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, ActivityEditAdvertise.class).putExtra("postId", row[0]).putExtra("catId", "")));
    }
}
