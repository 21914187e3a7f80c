/*
 * Opens an ad banner's link with an ACTION_VIEW intent, launched from the activity held by the
 * owning SingleAdvertiseListener.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final SingleAdvertiseListener owner;
    final String link;

    BannerClickListener(SingleAdvertiseListener owner, String link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
