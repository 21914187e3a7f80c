/*
 * Search results screen. It reuses the category archive's paging and listeners but sends a
 * searchPosts request carrying the term from the "term" extra. loadPage builds the request's
 * key-value list from the page number and the current filters. A response that leaves pageItems
 * unset is handled the same way as a network error.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.ParseError;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends ActivityCatArchive {
    String searchItem;

    @Override
    void setupScreen() {
        setContentView(R.layout.activity_search);
        searchItem = getIntent().getStringExtra("term");
        setupToolbar(this, getString(R.string.search_results), searchItem);
        recyclerView = findViewById(R.id.search_rv);
        emptyView = findViewById(R.id.search_empty);
        findViewById(R.id.search_sort).setOnClickListener(new SearchSortClickListener(this));
        findViewById(R.id.search_close).setOnClickListener(new SearchCloseClickListener(this));
        showLoading();
    }

    @Override
    void loadPage(int page, boolean featured, String thumbnail, String districtId, String fieldData) {
        loading = true;
        // Cleared before each request so that the check after onResponse can tell whether the
        // listener stored any items.
        pageItems = null;
        // Parameters are flat key, value pairs, and each optional filter below appends its own
        // pair. For example, page 2 with a district gives "page","2", then "city",…, then
        // "districtId",<id>.
        List<String> params = new ArrayList<>(List.of("action", "searchPosts", "term", searchItem, "page", "" + page,
                "city", settings.getCityId()));
        if (featured) Collections.addAll(params, "featured", "true");
        // Only whether thumbnail is null matters here; the key sent is "hasTumbnail" with the
        // value "yes".
        if (thumbnail != null) Collections.addAll(params, "hasTumbnail", "yes");
        if (districtId != null) Collections.addAll(params, "districtId", districtId);
        if (fieldData != null) Collections.addAll(params, "field_data", fieldData);
        if (category != null) Collections.addAll(params, "catId", category);
        // The price range is sent only when both bounds are set; a single bound on its own is
        // dropped.
        if (minPrice != null && maxPrice != null) Collections.addAll(params, "min", minPrice, "max", maxPrice);
        // The listener gets 1 for the first page and 2 for every later page.
        CatArchiveResponseListener listener = new CatArchiveResponseListener(this, page == 1 ? 1 : 2);
        CatArchiveErrorListener errorListener = new CatArchiveErrorListener(this, page, featured, prefs.getCityId(), fieldData, districtId);
        // An unreadable answer is treated like a failed request.
        General.send(this, new PostFormRequest(settings.getServerUrl(), response -> {
            listener.onResponse(response);
            if (pageItems == null) errorListener.onErrorResponse(new ParseError());
        }, errorListener, params.toArray(new String[0])));
    }
}
