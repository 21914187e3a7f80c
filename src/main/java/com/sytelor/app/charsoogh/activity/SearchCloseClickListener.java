/*
 * Click handler that finishes the search screen, whatever view was clicked.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {

    SearchCloseClickListener(SearchActivity outer) {
        this.activity = outer;
    }

    final SearchActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
