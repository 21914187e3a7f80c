/*
 * Runnable that calls reload on the activity held by the given ReloadHost.
 */
package com.sytelor.app.charsoogh.activity;

class ReloadRunnable implements Runnable {

    ReloadRunnable(ReloadHost outer) {
        this.owner = outer;
    }

    final ReloadHost owner;

    @Override
    public void run() {
        owner.activity.reload();
    }
}
