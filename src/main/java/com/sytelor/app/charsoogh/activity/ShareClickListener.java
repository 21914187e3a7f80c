/*
 * Shares an ad as plain text through the system chooser. The text is the ad screen's current
 * title, a newline, then the current price as shown in its views.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import ir.vitline.app.android.R;

class ShareClickListener implements View.OnClickListener {
    final SingleAdvertiseListener owner;

    ShareClickListener(SingleAdvertiseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ActivitySingleAdvertise activity = owner.activity;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.titleTextView.getText() + "\n" + activity.priceTextView.getText());
        // Wrapping the intent in a chooser makes Android show the app picker every time instead of
        // using a saved default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.ad_share)));
    }
}
