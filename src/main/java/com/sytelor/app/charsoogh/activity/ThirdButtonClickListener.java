/*
 * Handles the third bottom-bar button, whose target depends on a session setting. The value
 * "featured", compared ignoring case, shows a new PremiumFragment under "PREMIUM"; any other value
 * shows a new BlogFragment under "BLOG".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import classifieds.android.ui.main.fragment.BlogFragment;
import classifieds.android.ui.main.fragment.PremiumFragment;

import ir.vitline.app.android.R;

class ThirdButtonClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    ThirdButtonClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.mainActivity.session.getThirdButtonType().equalsIgnoreCase("featured")) {
            // Both branches hand the same third-button icon to deactiveAll before switching.
            final ImageView imageView = this.mainActivity.bottomBar.findViewById(R.id.third_button_iv);
            this.mainActivity.deactiveAll(imageView);

            this.mainActivity.showFragment(new PremiumFragment(), "PREMIUM");
        } else {
            final ImageView imageView = this.mainActivity.bottomBar.findViewById(R.id.third_button_iv);
            this.mainActivity.deactiveAll(imageView);

            this.mainActivity.showFragment(new BlogFragment(), "BLOG");
        }
    }
}
