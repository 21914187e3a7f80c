/*
 * Opens the single-advertisement screen when a view on the full-width map is tapped. It passes the
 * post id captured at construction as the "postId" extra. Because the id is fixed per instance,
 * each clickable post needs its own listener.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class AdvertiseClickListener implements View.OnClickListener {
    final ActivityFullWidthMap activity;
    final String postId;

    AdvertiseClickListener(final ActivityFullWidthMap activity, final String postId) {
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.activity, ActivitySingleAdvertise.class);
        intent.putExtra("postId", this.postId);
        this.activity.startActivity(intent);
    }
}
