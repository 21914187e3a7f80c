/*
 * Runnable that calls refresh() on the activity held by its ProfileResponseListener owner, when
 * run.
 */
package com.sytelor.app.charsoogh.activity;

class RefreshTask implements Runnable {
    final ProfileResponseListener owner;

    RefreshTask(ProfileResponseListener owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.activity.refresh();
    }
}
