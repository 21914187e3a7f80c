/*
 * Animation callback that makes the toolbar's search card visible, reaching the toolbar through
 * the owner of the SearchToggleClickListener it was built with.
 */
package com.sytelor.app.charsoogh.activity;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

import ir.vitline.app.android.R;

class SearchCardAnimationCallback implements YoYo.AnimatorCallback {
    final SearchToggleClickListener searchPanel;

    SearchCardAnimationCallback(SearchToggleClickListener searchPanel) {
        this.searchPanel = searchPanel;
    }

    @Override
    public void call(Animator animator) {
        this.searchPanel.owner.toolbarView.findViewById(R.id.card_search).setVisibility(View.VISIBLE);
    }
}
