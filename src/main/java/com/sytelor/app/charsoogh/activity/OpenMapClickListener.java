/*
 * Opens the advert location in an external map app through a geo URI built from the coordinates
 * held by the map callback.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.vitline.app.android.R;

class OpenMapClickListener implements View.OnClickListener {
    final MapStyleReadyCallback location;

    OpenMapClickListener(final MapStyleReadyCallback location) {
        this.location = location;
    }

    @Override
    public void onClick(final View view) {
        // Create a Uri from an intent string. Use the result to create an Intent.
        String label = location.owner.activity.getString(R.string.ad_location_title);
        String uriBegin = "geo:" + location.latitude + "," + location.longitude;
        // The query has the form lat,lng(label) and is URI-encoded so the label's spaces and
        // parentheses survive. For 35.7 and 51.4 the URI is geo:35.7,51.4?q= followed by the
        // encoded query and &z=16.
        String query = location.latitude + "," + location.longitude + "(" + label + ")";
        String encodedQuery = Uri.encode(query);
        String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        location.owner.activity.startActivity(intent);
    }
}
