/*
 * Click handler that runs the given Runnable on each click; the owning activity is held but not
 * used by the click.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class RunnableClickListener implements View.OnClickListener {
    final BaseToolbarActivity owner;
    final Runnable              action;

    RunnableClickListener(final BaseToolbarActivity owner, final Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(final View v) {
        this.action.run();
    }
}
