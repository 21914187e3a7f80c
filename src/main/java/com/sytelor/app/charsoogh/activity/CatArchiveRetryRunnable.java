package com.sytelor.app.charsoogh.activity;

/**
 * Requests the failed page again with the values the error listener kept.
 */
class CatArchiveRetryRunnable implements Runnable {
    final CatArchiveErrorListener owner;

    CatArchiveRetryRunnable(CatArchiveErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showLoading();
        owner.activity.loadPage(owner.pageNumber, owner.featured, owner.activity.hasThumb, owner.districtId, owner.field);
    }
}
