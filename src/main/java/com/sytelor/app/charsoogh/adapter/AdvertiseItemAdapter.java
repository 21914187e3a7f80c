/*
 * Shows AdvertiseItem models as image-and-title cards, and tapping a card opens
 * ActivitySingleAdvertise with the item's id as "postId". Image loading and the placeholder come
 * from AdvertiseListAdapter.showImage, and card width depends on the parent list's orientation.
 */
package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.activity.ActivitySingleAdvertise;
import com.sytelor.app.charsoogh.model.AdvertiseItem;

import ir.vitline.app.android.R;

import java.util.List;

public class AdvertiseItemAdapter extends RecyclerView.Adapter<AdvertiseItemAdapter.Holder> {
    private final Context context;
    private final List<AdvertiseItem> items;

    public AdvertiseItemAdapter(Context context, List<AdvertiseItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advertise, parent, false);
        RecyclerView.LayoutManager manager = ((RecyclerView) parent).getLayoutManager();
        // In a horizontal LinearLayoutManager each card gets a fixed width of 160 dp converted to
        // pixels, e.g. 320 px at density 2.0; in any other layout the inflated width is kept. The
        // parent given here is the RecyclerView itself, which makes the cast valid.
        if (manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            view.getLayoutParams().width = (int) (160 * context.getResources().getDisplayMetrics().density);
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AdvertiseItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // An image value of "false", in any letter case, becomes an empty string, so only the
        // placeholder is shown and no load starts.
        AdvertiseListAdapter.showImage(context, holder.image, item.getImage().equalsIgnoreCase("false") ? "" : item.getImage());
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, ActivitySingleAdvertise.class).putExtra("postId", item.getId())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the image and title views once per inflated card, so rebinding does not search the
     * view tree again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.item_advertise_image);
            title = view.findViewById(R.id.item_advertise_title);
        }
    }
}
