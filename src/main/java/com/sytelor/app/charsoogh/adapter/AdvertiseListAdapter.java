/*
 * Displays advertisement rows built from JSON objects and lets callers append further pages of
 * them. Binding goes through the overridable bind method, which fills a row's views and returns
 * the Intent started when the row is tapped. Subclasses change the row layout through the
 * package-private constructor and the bound fields through bind. showImage is the image loader
 * other adapters in this package also call.
 */
package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytelor.app.charsoogh.activity.ActivitySingleAdvertise;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertiseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    final int layout;
    private final List<JSONObject> items = new ArrayList<>();

    public AdvertiseListAdapter(Context context, JSONArray items) throws JSONException {
        this(context, items, R.layout.item_ad_row);
    }

    AdvertiseListAdapter(Context context, JSONArray items, int layout) throws JSONException {
        this.context = context;
        this.layout = layout;
        addItems(items);
    }

    public void addItems(JSONArray array) throws JSONException {
        int start = items.size();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getJSONObject(i));
        }
        // Notifies only the appended range: with 10 rows held and 5 added, positions 10 to 14 are
        // announced. getJSONObject throws JSONException when an entry is not an object.
        notifyItemRangeInserted(start, array.length());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JSONObject item = items.get(position);
        // HTML entities in the title are decoded first, e.g. "&amp;" becomes "&", and the decoded
        // text is what bind receives.
        Intent open = bind(holder.itemView, item, StringEscapeUtils.unescapeHtml4(item.optString("title")));
        holder.itemView.setOnClickListener(v -> context.startActivity(open));
    }

    /**
     * optString returns an empty string for a missing key, so absent fields show blank text and an
     * absent image keeps the placeholder. City and date share one line, separated by two spaces.
     */
    Intent bind(View view, JSONObject item, String title) {
        ((TextView) view.findViewById(R.id.ad_row_title)).setText(title);
        ((TextView) view.findViewById(R.id.ad_row_price)).setText(item.optString("price"));
        ((TextView) view.findViewById(R.id.ad_row_info)).setText(item.optString("city") + "  " + item.optString("date"));
        showImage(context, view.findViewById(R.id.ad_row_image), item.optString("image"));
        return new Intent(context, ActivitySingleAdvertise.class).putExtra("postId", item.optString("ID"));
    }

    static void showImage(Context context, ImageView image, String url) {
        // The placeholder is set before every load because row views are reused; without it a
        // recycled row would keep the previous row's picture until the new one arrives, and an
        // empty URL would keep it for good.
        image.setImageResource(R.drawable.placeholder);
        if (url.length() > 0) {
            Glide.with(context).load(url).into(image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
