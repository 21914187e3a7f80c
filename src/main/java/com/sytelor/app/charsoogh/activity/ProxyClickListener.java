/*
 * Forwards a tap to the single-ad screen's media button through callOnClick, and ignores any
 * exception thrown along the way.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class ProxyClickListener implements View.OnClickListener {
    final SingleAdvertiseListener singleAdvertiseHolder;

    ProxyClickListener(SingleAdvertiseListener singleAdvertiseHolder) {
        this.singleAdvertiseHolder = singleAdvertiseHolder;
    }

    @Override
    public void onClick(View v) {
        try {
            singleAdvertiseHolder.activity.mediaButton.callOnClick();
        } catch (Exception e) {
        }
    }
}
