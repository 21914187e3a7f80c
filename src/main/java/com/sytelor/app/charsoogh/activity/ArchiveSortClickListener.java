/*
 * Opens the sort screen from the category archive and waits for its result under request code 21.
 * The archive's current filters are copied into the launching Intent so the sort screen receives
 * them.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class ArchiveSortClickListener implements View.OnClickListener {
    final ActivityCatArchive catArchive;

    ArchiveSortClickListener(ActivityCatArchive catArchive) {
        this.catArchive = catArchive;
    }

    public void onClick(View view) {
        Intent intent2 = new Intent(this.catArchive, SortActivity.class);
        // The featured flag is added only when it is true, as the string "true". When it is false,
        // the key is left out rather than sent as "false".
        if (this.catArchive.featured) {
            intent2.putExtra("featured", "" + this.catArchive.featured);
        }

        // Each optional filter is put only when it is set, so an unset filter leaves no key in the
        // Intent.
        if (this.catArchive.districtId != null) {
            intent2.putExtra("districtId", this.catArchive.districtId);
        }

        if (this.catArchive.hasThumb != null) {
            intent2.putExtra("hasThumb", this.catArchive.hasThumb);
        }

        if (this.catArchive.fieldsData != null) {
            intent2.putExtra("fields_data", this.catArchive.fieldsData);
        }

        if (this.catArchive.minPrice != null) {
            intent2.putExtra("min_price", this.catArchive.minPrice);
        }

        if (this.catArchive.maxPrice != null) {
            intent2.putExtra("max_price", this.catArchive.maxPrice);
        }

        // The category is put in every case, unlike the filters above.
        intent2.putExtra("category", this.catArchive.category);
        this.catArchive.startActivityForResult(intent2, 21);
    }
}
