/*
 * Retries a failed archive page load after showing the loading view.
 */
package com.sytelor.app.charsoogh.activity;

class CatArchiveRetryRunnable implements Runnable {
    final CatArchiveErrorListener owner;

    CatArchiveRetryRunnable(CatArchiveErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showLoading();
        // Repeats the failed request's page, featured flag, district and field, but reads hasThumb
        // from the activity at the moment of the retry.
        owner.activity.loadPage(owner.pageNumber, owner.featured, owner.activity.hasThumb, owner.districtId, owner.field);
    }
}
