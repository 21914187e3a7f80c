/*
 * Shows an ad's rating summary in a dialog when tapped: the ad title, a message filled from the
 * average and the rating count, and a button that opens CommentsActivity for the ad.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ir.vitline.app.android.R;

class RatingClickListener implements View.OnClickListener {
    final SingleAdvertiseListener owner;
    final String title;
    final String average;
    final String ratingCount;
    final String ratingIsOpen;

    RatingClickListener(SingleAdvertiseListener owner, String title, String average, String ratingCount, String ratingIsOpen) {
        this.owner = owner;
        this.title = title;
        this.average = average;
        this.ratingCount = ratingCount;
        this.ratingIsOpen = ratingIsOpen;
    }

    @Override
    public void onClick(View view) {
        final ActivitySingleAdvertise activity = owner.activity;
        // The comments button reads postId from the activity only when pressed, and passes
        // ratingIsOpen on unchanged as a string extra.
        new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(activity.getString(R.string.ad_rating_summary, average, ratingCount))
                .setPositiveButton(R.string.ad_comments, (dialog, which) -> activity.startActivity(new Intent(activity, CommentsActivity.class)
                        .putExtra("postId", activity.postId).putExtra("rating_is_open", ratingIsOpen)))
                .show();
    }
}
