/*
 * On tap, hands the bottom bar's home icon to MainActivity.deactiveAll and shows the HomeFragment
 * given at construction under the tag "HOME".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import classifieds.android.ui.main.fragment.HomeFragment;

import ir.vitline.app.android.R;

class HomeButtonClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    /**
     * The same instance is shown on every tap, unlike the category and settings listeners, which
     * build a new fragment each time.
     */
    final HomeFragment homeFragment;

    HomeButtonClickListener(MainActivity mainActivity, HomeFragment homeFragment) {
        this.mainActivity = mainActivity;
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        final ImageView imageView = this.mainActivity.bottomBar.findViewById(R.id.home_image);
        // The home icon is passed to deactiveAll before the switch.
        this.mainActivity.deactiveAll(imageView);

        this.mainActivity.showFragment(homeFragment, "HOME");
    }
}
