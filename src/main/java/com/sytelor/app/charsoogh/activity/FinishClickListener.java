/*
 * Click handler that closes the owning toolbar activity by calling its finish method.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BaseToolbarActivity activity;

    FinishClickListener(final BaseToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
