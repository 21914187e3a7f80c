/*
 * Wraps a fresh SelectCategoryErrorListener for the owner's activity in a RefreshRunnable.
 */
package com.sytelor.app.charsoogh.activity;

class CategoryRetryRunnable extends RefreshRunnable {
    CategoryRetryRunnable(CategoryResponseListener owner) {
        super(new SelectCategoryErrorListener(owner.activity));
    }
}
