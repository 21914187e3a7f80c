/*
 * A retry action that sends the category activity's request again, reaching the activity through
 * the error listener that created it.
 */
package com.sytelor.app.charsoogh.activity;

class RefreshRunnable implements Runnable {
    final SelectCategoryErrorListener owner;

    RefreshRunnable(SelectCategoryErrorListener selectCategoryErrorListener) {
        owner = selectCategoryErrorListener;
    }

    public void run() {
        owner.activity.sendRequest();
    }
}
