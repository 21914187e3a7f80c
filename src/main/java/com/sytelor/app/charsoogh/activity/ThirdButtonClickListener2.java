/*
 * Bottom bar handler for the third tab, whose content depends on the session's third button type.
 * The type "featured", in any letter case, shows the premium fragment under tag PREMIUM. Any other
 * value shows the blog fragment under tag BLOG. Both branches first pass the third button icon to
 * deactiveAll.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.ui.screens.main.fragments.BlogFragment;
import app.ui.screens.main.fragments.PremiumFragment;
import ir.vitline.app.android.R;

class ThirdButtonClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    ThirdButtonClickListener2(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.session.getThirdButtonType().equalsIgnoreCase("featured")) {
            // Premium
            ImageView iv = activity.bottomBar.findViewById(R.id.third_button_iv);
            activity.deactiveAll(iv);
            activity.showFragment(new PremiumFragment(), "PREMIUM");
        } else {
            // Blog
            ImageView iv = activity.bottomBar.findViewById(R.id.third_button_iv);
            activity.deactiveAll(iv);
            activity.showFragment(new BlogFragment(), "BLOG");
        }
    }
}
