/*
 * Does the same as CatButtonClickListener: on tap the bottom bar's category icon goes to
 * deactiveAll, then a newly built CategoryFragment is shown under the tag "CAT".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import classifieds.android.ui.main.fragment.CategoryFragment;

import ir.vitline.app.android.R;

class CatImageClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    CatImageClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // The category icon is passed to deactiveAll before the fragment switch.
        this.mainActivity.deactiveAll(this.mainActivity.bottomBar.findViewById(R.id.cat_iv));
        this.mainActivity.showFragment(new CategoryFragment(), "CAT");
    }
}
