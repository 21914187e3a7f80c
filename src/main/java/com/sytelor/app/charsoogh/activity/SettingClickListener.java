/*
 * On tap, passes the bottom bar's settings icon to MainActivity.deactiveAll and shows a
 * SettingFragment under the tag "SETTING".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import classifieds.android.ui.main.fragment.SettingFragment;

import ir.vitline.app.android.R;

class SettingClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    SettingClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        final ImageView imageView = this.mainActivity.bottomBar.findViewById(R.id.setting_iv);
        // The settings icon is passed to deactiveAll before the switch.
        this.mainActivity.deactiveAll(imageView);
        // A new fragment instance is built on every tap.
        this.mainActivity.showFragment(new SettingFragment(), "SETTING");
    }
}
