/*
 * Scroll watcher for the first page of the my-ads list. When the list can no longer scroll down
 * and lastPageReached is still 0, it unregisters itself so it acts only once, then shows the
 * bottom loading indicator.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class MyAdsFirstPageScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    MyAdsFirstPageScrollListener(MyAdsResponseListener outer) {
        this.listener = outer;
    }

    final MyAdsResponseListener listener;

    @Override
    public void onScrollChanged() {
        if (!listener.activity.recyclerView.canScrollVertically(1)) {
            if ((listener.activity.lastPageReached == 0)) {
                listener.activity.recyclerView.getViewTreeObserver().removeOnScrollChangedListener(this);
                listener.activity.setLoadingVisibility(View.VISIBLE);
            }
        }
    }
}
