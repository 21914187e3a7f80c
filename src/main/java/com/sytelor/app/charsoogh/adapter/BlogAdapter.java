package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.activity.ActivitySingleBlog;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows of blog posts {id,title,image,date,slug}; a tap opens the post.
 */
public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.Holder> {
    private final Context context;
    private final List<JSONObject> items = new ArrayList<>();

    public BlogAdapter(Context context, JSONArray items) throws JSONException {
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
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_blog_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final JSONObject item = items.get(position);
        final String title = k.a.a.a.c_2.a(item.optString("title"));
        holder.title.setText(title);
        holder.date.setText(item.optString("date"));
        holder.image.setImageResource(R.drawable.placeholder);
        if (item.optString("image").length() > 0) {
            d.c.a.c_2.a(context).a(item.optString("image")).a(holder.image);
        }
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, ActivitySingleBlog.class)
                .putExtra("slug", item.optString("slug")).putExtra("title", title)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title, date;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.blog_row_image);
            title = view.findViewById(R.id.blog_row_title);
            date = view.findViewById(R.id.blog_row_date);
        }
    }
}
