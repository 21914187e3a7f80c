/*
 * Retry action for the category screen: it calls loadCategories on the activity reached through
 * SelectCategoryErrorListener2.
 */
package com.sytelor.app.charsoogh.activity;

class SelectCategoryRetryRunnable implements Runnable {
    final SelectCategoryErrorListener2 errorListener;

    SelectCategoryRetryRunnable(SelectCategoryErrorListener2 errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        this.errorListener.categoryActivity.loadCategories();
    }
}
