package com.sytelor.app.charsoogh.activity;

/**
 * Loads the sort screen's districts and fields again.
 */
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
