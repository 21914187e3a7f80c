package com.sytelor.app.charsoogh.activity;

/**
 * Paging callback for the category archive.
 */
class ArchiveLoadCallback implements d.h.a_2.a_3 {
    final ActivityCatArchive archive;

    ArchiveLoadCallback(ActivityCatArchive archive) {
        this.archive = archive;
    }

    @Override
    public void a() {
        ActivityCatArchive archive = this.archive;
        // The page number goes up before the request is made, so the first call asks for the page
        // after the current one.
        archive.page++;
        // loading is set before loadPage, so b() already reports true while this page is being
        // fetched.
        this.archive.loading = true;
        final ActivityCatArchive archive2 = this.archive;
        final int page = archive2.page;
        final ActivityCatArchive activityCatArchive = this.archive;
        archive2.loadPage(page, activityCatArchive.featured, activityCatArchive.hasThumb, activityCatArchive.districtId, this.archive.fieldsData);
    }

    @Override
    public boolean b() {
        return this.archive.loading;
    }

    @Override
    public boolean c() {
        return this.archive.reachedEnd;
    }
}
