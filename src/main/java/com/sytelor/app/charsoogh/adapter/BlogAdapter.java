/*
 * Reuses AdvertiseListAdapter's storage, paging and click handling for blog posts, changing only
 * the row layout and what bind fills in and opens.
 */
package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sytelor.app.charsoogh.activity.ActivitySingleBlog;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogAdapter extends AdvertiseListAdapter {
    public BlogAdapter(Context context, JSONArray items) throws JSONException {
        super(context, items, R.layout.item_blog_row);
    }

    @Override
    Intent bind(View view, JSONObject item, String title) {
        ((TextView) view.findViewById(R.id.blog_row_title)).setText(title);
        ((TextView) view.findViewById(R.id.blog_row_date)).setText(item.optString("date"));
        showImage(context, view.findViewById(R.id.blog_row_image), item.optString("image"));
        // The title passed in is already HTML-unescaped, and it is sent along with the slug so the
        // opened screen has it too.
        return new Intent(context, ActivitySingleBlog.class).putExtra("slug", item.optString("slug")).putExtra("title", title);
    }
}
