/*
 * Bottom bar handler for the home tab: it passes the home icon to the activity's deactiveAll, then
 * shows the home fragment under tag HOME, reusing the instance given at construction rather than
 * creating one per click.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.ui.screens.main.fragments.HomeFragment;
import ir.vitline.app.android.R;

class HomeClickListener implements View.OnClickListener {
    final MainActivity activity;
    final HomeFragment fragment;

    HomeClickListener(final MainActivity activity, final HomeFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        ImageView iv = activity.bottomBar.findViewById(R.id.home_image);
        activity.deactiveAll(iv);
        activity.showFragment(fragment, "HOME");
    }
}
