/*
 * Lists one category's ads page by page, with filters that a result screen can change. onCreate
 * reads the category from the intent, builds the screen and loads page 1. Each loadPage resets
 * pageItems and sends a request carrying the current filters. setupList turns pageItems into the
 * adapter and reattaches Paginate, which drives loading of later pages. A result with code 21
 * replaces the filters and starts again from page 1.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.paginate.Paginate;
import com.sytelor.app.charsoogh.adapter.AdvertiseListAdapter;
import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityCatArchive extends AppActivity {
    /**
     * The same object as the inherited settings, under another name.
     */
    AppPreferences prefs;
    RecyclerView recyclerView;
    AdvertiseListAdapter adapter;
    PaginationSwitch pagination;
    /**
     * The items of the latest response. Set to null when each request starts, and must be filled
     * before setupList runs.
     */
    JSONArray pageItems;
    /**
     * The page to load next. Reset to 1 whenever the filters change.
     */
    int page = 1;
    View emptyView;
    /**
     * reachedEnd is cleared when the filters change, so pagination can run again for the new
     * results.
     */
    boolean loading, reachedEnd, featured;
    /**
     * Filter values start as null until the filter screen returns, so the first load is
     * unfiltered.
     */
    String categoryId, category, districtId, hasThumb, fieldsData, minPrice, maxPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = settings;
        // Both fields start as the same intent category. A later filter result may change
        // category.
        category = categoryId = getIntent().getStringExtra("catId");
        featured = getIntent().getBooleanExtra("featured", false);
        // Must run before setLayoutManager, because it is what finds recyclerView.
        setupScreen();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadPage(page, featured, hasThumb, districtId, fieldsData);
    }

    void setupScreen() {
        setContentView(R.layout.activity_cat_archive);
        setupToolbar(this, getIntent().getStringExtra("title"), "");
        recyclerView = findViewById(R.id.archive_rv);
        emptyView = findViewById(R.id.archive_empty);
        findViewById(R.id.archive_sort).setOnClickListener(new ArchiveSortClickListener(this));
    }

    /**
     * The parameters shadow the fields of the same names. Callers pass the fields explicitly.
     */
    void loadPage(int page, boolean featured, String thumbnail, String districtId, String fieldData) {
        loading = true;
        pageItems = null;
        // Mode 1 is for the first page, otherwise 2. The error listener gets the same filters and
        // the saved city, so it can repeat this request.
        General.send(this, new CatPostsRequest(this, Request.Method.POST, settings.getServerUrl(),
                new CatArchiveResponseListener(this, page == 1 ? 1 : 2),
                new CatArchiveErrorListener(this, page, featured, prefs.getCityId(), fieldData, districtId),
                page, featured, thumbnail, districtId, fieldData));
    }

    void setupList() {
        try {
            adapter = new AdvertiseListAdapter(this, pageItems);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The empty view shows only when this response had no items.
        emptyView.setVisibility(pageItems.length() == 0 ? View.VISIBLE : View.GONE);
        if (pagination != null) {
            // Unbinds the earlier Paginate, so only one is attached to the list when the adapter
            // is replaced.
            pagination.paginate.unbind();
        }
        recyclerView.setAdapter(adapter);
        // Load-more callbacks go through a separate listener object bound to this activity.
        pagination = new PaginationSwitch(Paginate.with(recyclerView, new ArchiveLoadCallback(this))
                .setLoadingTriggerThreshold(0).build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && resultCode == RESULT_OK) {
            // "featured" arrives as a string, and any value other than "true", including null,
            // means false.
            featured = "true".equals(data.getStringExtra("featured"));
            districtId = data.getStringExtra("districtId");
            hasThumb = data.getStringExtra("hasThumb");
            fieldsData = data.getStringExtra("fields_data");
            minPrice = data.getStringExtra("min_price");
            maxPrice = data.getStringExtra("max_price");
            category = data.getStringExtra("category");
            // Page and end flag are reset before loading, so results for the new filters start
            // over.
            page = 1;
            reachedEnd = false;
            showLoading();
            loadPage(page, featured, hasThumb, districtId, fieldsData);
        }
    }
}
