/*
 * Lets Html.fromHtml show remote images in a TextView: each image gets an empty drawable at once,
 * Glide fills it later, and the text is then set again so the new size is laid out.
 */
package com.sytelor.app.charsoogh.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class HtmlImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final Context context;

    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned before loading finishes; with no levels and zero bounds it takes no space until
        // onResourceReady fills it.
        final LevelListDrawable holder = new LevelListDrawable();
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // Available content width; wider images are scaled down keeping their aspect
                // ratio, e.g. 1200x800 into 600 px becomes 600x400. If the view is not laid out
                // yet the width is not positive and the intrinsic size is kept.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Multiplies before dividing so integer division does not lose the ratio.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                holder.addLevel(1, 1, resource);
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                // Setting the same text again makes the TextView measure the spans with the
                // drawable's new bounds; invalidate alone would only redraw without a new layout.
                textView.setText(textView.getText());
                textView.invalidate();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }
}
