/*
 * Bottom bar handler for the settings tab: it passes the settings icon to the activity's
 * deactiveAll, then shows a new SettingFragment under tag SETTING, creating a fresh instance on
 * every click.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.ui.screens.main.fragments.SettingFragment;
import ir.vitline.app.android.R;

class SettingClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    SettingClickListener2(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ImageView iv = activity.bottomBar.findViewById(R.id.setting_iv);
        activity.deactiveAll(iv);
        activity.showFragment(new SettingFragment(), "SETTING");
    }
}
