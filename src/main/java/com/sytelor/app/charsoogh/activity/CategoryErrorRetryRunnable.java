/*
 * A RefreshRunnable built on a new SelectCategoryErrorListener for the owner's activity.
 */
package com.sytelor.app.charsoogh.activity;

class CategoryErrorRetryRunnable extends RefreshRunnable {
    CategoryErrorRetryRunnable(CategoryResponseListener owner) {
        super(new SelectCategoryErrorListener(owner.activity));
    }
}
