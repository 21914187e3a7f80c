/*
 * Supplies slider pages, one new ImageView per URL, and opens the PinchZoom screen with the whole
 * URL list and the tapped image's index.
 */
package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytelor.app.charsoogh.activity.PinchZoom;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AdvertiseSliderAdapter extends slider.SliderViewAdapter {
    private final Context context;
    private final ArrayList<String> urls;

    public AdvertiseSliderAdapter(Context context, List<String> urls, JSONArray gallery, String mainImage) {
        this.context = context;
        // Copied into an ArrayList because putStringArrayListExtra needs that type; later changes
        // to the caller's list do not reach the slider.
        this.urls = new ArrayList<>(urls);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public View getView(ViewGroup parent, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.placeholder);
        // An empty URL keeps the placeholder and gets no click listener, so that page cannot be
        // opened in the zoom view.
        if (urls.get(position).length() > 0) {
            Glide.with(context).load(urls.get(position)).into(imageView);
            imageView.setOnClickListener(v -> context.startActivity(new Intent(context, PinchZoom.class)
                    .putStringArrayListExtra("urls", urls).putExtra("index", position)));
        }
        return imageView;
    }
}
