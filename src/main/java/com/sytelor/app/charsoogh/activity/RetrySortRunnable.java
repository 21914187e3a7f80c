/*
 * Retry action that reloads the sort screen's fields through the activity held by its
 * SortErrorListener.
 */
package com.sytelor.app.charsoogh.activity;

class RetrySortRunnable implements Runnable {
    final SortErrorListener owner;

    RetrySortRunnable(SortErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadFields();
    }
}
