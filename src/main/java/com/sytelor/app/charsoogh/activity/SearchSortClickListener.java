/*
 * Click handler that opens the sort screen and forwards the search screen's current filters as
 * intent extras, so the sort screen receives them.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class SearchSortClickListener implements View.OnClickListener {

    SearchSortClickListener(SearchActivity outer) {
        this.activity = outer;
    }

    final SearchActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SortActivity.class);

        if (activity.featured) {
            // featured is sent only when true, as the string "true". Each filter below is added
            // only when non-null.
            intent.putExtra("featured", activity.featured + "");
        }

        if (activity.districtId != null) {
            intent.putExtra("districtId", activity.districtId);
        }
        if (activity.hasThumb != null) {
            intent.putExtra("hasThumb", activity.hasThumb);
        }

        if (activity.category != null) {
            intent.putExtra("category", activity.category);
        }

        if (activity.fieldsData != null) {
            intent.putExtra("fields_data", activity.fieldsData);
        }


        if (activity.minPrice != null) {
            intent.putExtra("min_price", activity.minPrice);
        }

        if (activity.maxPrice != null) {
            intent.putExtra("max_price", activity.maxPrice);
        }

        // search_item is always sent, even when null, and search is always "yes".
        intent.putExtra("search_item", activity.searchItem);
        intent.putExtra("search", "yes");
        // Request code 21 lets the search screen recognize the sort screen's result.
        activity.startActivityForResult(intent, 21);
    }
}
