package com.sytelor.app.charsoogh.activity;

/**
 * SortActivity sends no request of its own: a retry rebuilds the screen.
 */
class RetrySortRunnable implements Runnable {
    final SortErrorListener owner;

    RetrySortRunnable(SortErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.recreate();
    }
}
