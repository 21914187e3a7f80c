/*
 * Runnable that calls clear() on the activity reached through its ConsumeFinishedListener owner.
 */
package com.sytelor.app.charsoogh.activity;

class ClearTask implements Runnable {
    final ConsumeFinishedListener owner;

    ClearTask(ConsumeFinishedListener owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.activity.clear();
    }
}
