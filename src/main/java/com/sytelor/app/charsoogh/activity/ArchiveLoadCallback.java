package com.sytelor.app.charsoogh.activity;

import com.paginate.Paginate;

/**
 * Paging callback for the category archive.
 */
class ArchiveLoadCallback implements Paginate.Callbacks {
    final ActivityCatArchive archive;

    ArchiveLoadCallback(ActivityCatArchive archive) {
        this.archive = archive;
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request is made, so the first call asks for the page
        // after the current one.
        archive.page++;
        // loading is set before loadPage, so isLoading() already reports true while this page is
        // being fetched.
        this.archive.loading = true;
        archive.loadPage(archive.page, archive.featured, archive.hasThumb, archive.districtId, this.archive.fieldsData);
    }

    @Override
    public boolean isLoading() {
        return this.archive.loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return this.archive.reachedEnd;
    }
}
