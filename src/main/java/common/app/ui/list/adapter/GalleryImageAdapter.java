/*
 * Shows a row of square, centre-cropped thumbnails backed by three parallel lists (bitmap, image
 * string and attachment id) that insertImage and removeImage keep aligned by index. Every row
 * shares one click listener, and each bound view carries its position as its tag so the listener
 * can tell which image was tapped. After any change the whole list is rebound, so those tags stay
 * current.
 */
package common.app.ui.list.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// The first image is the main one; a tap passes the row's position as the view's tag.
public class GalleryImageAdapter extends RecyclerView.Adapter<GalleryImageAdapter.Holder> {
    /**
     * Index i here and in the two lists below describes the same image; this list's size is the
     * item count.
     */
    final List<Bitmap> bitmaps = new ArrayList<>();
    final List<String> images = new ArrayList<>();
    final List<String> attachIds = new ArrayList<>();
    final View.OnClickListener onImageClick;

    public GalleryImageAdapter(View.OnClickListener onImageClick) {
        this.onImageClick = onImageClick;
    }

    /**
     * position may be 0 up to the current size; anything else throws IndexOutOfBoundsException
     * from the first add, before any list changes.
     */
    public void insertImage(int position, Bitmap bitmap, String image, String attachId) {
        bitmaps.add(position, bitmap);
        images.add(position, image);
        attachIds.add(position, attachId);
        // A full rebind rather than an insert notification, so every shifted row gets a fresh
        // position tag.
        notifyDataSetChanged();
    }

    public void addImage(Bitmap bitmap, String image, String attachId) {
        insertImage(bitmaps.size(), bitmap, image, attachId);
    }

    /**
     * Removes by index from all three lists; an out-of-range position throws at the first remove
     * with nothing changed.
     */
    public void removeImage(int position) {
        bitmaps.remove(position);
        images.remove(position);
        attachIds.remove(position);
        notifyDataSetChanged();
    }

    public List<String> getAttachIds() {
        // Returns the live list, not a copy; changing it would put it out of step with the bitmaps
        // and images.
        return attachIds;
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 96 dp in pixels: at a density of 2.0 this is 192, truncated to an int.
        int size = (int) (96 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setOnClickListener(onImageClick);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(bitmaps.get(position));
        // The shared click listener receives this view, and this Integer tag is how it recovers
        // the row.
        holder.itemView.setTag(position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
