/*
 * Click handler for the district button that opens the activity's district picker with the list
 * built by the response listener, a list of {id, title} string pairs.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import java.util.List;

class DistrictClickListener2 implements View.OnClickListener {
    final NewAdvertiseResponseListener owner;
    final List items;

    DistrictClickListener2(final NewAdvertiseResponseListener owner, final List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(final View v) {
        this.owner.activity.showDistrictDialog(this.items);
    }
}
