/*
 * One-shot layout listener that sizes the inv_tool spacer from the inflated toolbar's measured
 * height.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ir.vitline.app.android.R;

class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    ToolbarLayoutListener(BaseToolbarActivity outer) {
        this.activity = outer;
    }

    final BaseToolbarActivity activity;

    @Override
    public void onGlobalLayout() {
        View toolbarSpacer = activity.findViewById(R.id.inv_tool);
        ViewGroup.LayoutParams params = toolbarSpacer.getLayoutParams();
        // The height is known only after layout; for example, a 168 px toolbar gives a 148 px
        // spacer.
        params.height = activity.toolbarView.getHeight() - 20;
        toolbarSpacer.setLayoutParams(params);
        // Removing itself stops later layouts from resizing the spacer again.
        activity.toolbarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
