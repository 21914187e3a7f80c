package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.paginate.Paginate;
import com.sytelor.app.charsoogh.adapter.AdvertiseListAdapter;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchActivity extends BaseToolbarActivity implements Paginate.Callbacks {
    RecyclerView recyclerView;
    AdvertiseListAdapter adapter;
    Paginate pagination;
    int page = 1;
    boolean loading, reachedEnd, featured;
    String searchItem, districtId, hasThumb, category, fieldsData, minPrice, maxPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchItem = getIntent().getStringExtra("term");
        setupToolbar(this, getString(R.string.search_results), searchItem);
        recyclerView = findViewById(R.id.search_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.search_sort).setOnClickListener(new SearchSortClickListener(this));
        findViewById(R.id.search_close).setOnClickListener(new SearchCloseClickListener(this));
        reload();
    }

    void reload() {
        page = 1;
        showLoading();
        loadPage();
    }

    void loadPage() {
        loading = true;
        final int requestPage = page;
        List<String> params = new ArrayList<>(List.of("action", "searchPosts", "term", searchItem, "page", "" + requestPage,
                "city", settings.getCityId()));
        if (featured) Collections.addAll(params, "featured", "true");
        if (hasThumb != null) Collections.addAll(params, "hasTumbnail", "yes");
        if (districtId != null) Collections.addAll(params, "districtId", districtId);
        if (fieldsData != null) Collections.addAll(params, "field_data", fieldsData);
        if (category != null) Collections.addAll(params, "catId", category);
        if (minPrice != null && maxPrice != null) Collections.addAll(params, "min", minPrice, "max", maxPrice);
        General.send(this, new PostFormRequest(settings.getServerUrl(), response -> showPage(requestPage, response), error -> {
            if (requestPage == 1) showError(this::reload);
        }, params.toArray(new String[0])));
    }

    void showPage(int requestPage, String response) {
        loading = false;
        hideLoading();
        try {
            JSONArray items = new JSONArray(response);
            reachedEnd = items.length() < 10;
            if (requestPage == 1) {
                adapter = new AdvertiseListAdapter(this, items);
                findViewById(R.id.search_empty).setVisibility(items.length() == 0 ? View.VISIBLE : View.GONE);
                if (pagination != null) pagination.unbind();
                recyclerView.setAdapter(adapter);
                pagination = Paginate.with(recyclerView, this).setLoadingTriggerThreshold(0).build();
            } else {
                adapter.addItems(items);
            }
            pagination.setHasMoreDataToLoad(!reachedEnd);
        } catch (JSONException e) {
            if (requestPage == 1) showError(this::reload);
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        loadPage();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return reachedEnd;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && resultCode == RESULT_OK) {
            featured = "true".equals(data.getStringExtra("featured"));
            districtId = data.getStringExtra("districtId");
            hasThumb = data.getStringExtra("hasThumb");
            category = data.getStringExtra("category");
            fieldsData = data.getStringExtra("fields_data");
            minPrice = data.getStringExtra("min_price");
            maxPrice = data.getStringExtra("max_price");
            reload();
        }
    }
}
