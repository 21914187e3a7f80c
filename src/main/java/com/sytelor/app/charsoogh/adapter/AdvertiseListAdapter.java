package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.activity.ActivitySingleAdvertise;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows of ad items {"ID","title","image","price","date","city"}; a tap opens the ad.
 */
public class AdvertiseListAdapter extends RecyclerView.Adapter<AdvertiseListAdapter.Holder> {
    private final Context context;
    private final List<JSONObject> items = new ArrayList<>();

    public AdvertiseListAdapter(Context context, JSONArray items) throws JSONException {
        this.context = context;
        addItems(items);
    }

    public void addItems(JSONArray array) throws JSONException {
        int start = items.size();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getJSONObject(i));
        }
        notifyItemRangeInserted(start, array.length());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ad_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final JSONObject item = items.get(position);
        holder.title.setText(k.a.a.a.c_2.a(item.optString("title")));
        holder.price.setText(item.optString("price"));
        holder.info.setText(item.optString("city") + "  " + item.optString("date"));
        holder.image.setImageResource(R.drawable.placeholder);
        if (item.optString("image").length() > 0) {
            d.c.a.c_2.a(context).a(item.optString("image")).a(holder.image);
        }
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, ActivitySingleAdvertise.class).putExtra("postId", item.optString("ID"))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title, price, info;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ad_row_image);
            title = view.findViewById(R.id.ad_row_title);
            price = view.findViewById(R.id.ad_row_price);
            info = view.findViewById(R.id.ad_row_info);
        }
    }
}
