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
        View tv = activity.findViewById(R.id.inv_tool);
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.height = activity.toolbarView.getHeight() - 20;
        tv.setLayoutParams(params);
        activity.toolbarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
