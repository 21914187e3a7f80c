package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.paginate.Paginate;
import com.sytelor.app.charsoogh.adapter.AdvertiseListAdapter;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import java.util.HashMap;
import java.util.Map;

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
        General.send(this, new StringRequest(Request.Method.POST, settings.getServerUrl(),
                response -> showPage(requestPage, response), error -> {
                    if (requestPage == 1) showError(this::reload);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "searchPosts");
                params.put("term", searchItem);
                params.put("page", "" + requestPage);
                params.put("city", settings.getCityId());
                if (featured) params.put("featured", "true");
                if (hasThumb != null) params.put("hasTumbnail", "yes");
                if (districtId != null) params.put("districtId", districtId);
                if (fieldsData != null) params.put("field_data", fieldsData);
                if (category != null) params.put("catId", category);
                if (minPrice != null && maxPrice != null) {
                    params.put("min", minPrice);
                    params.put("max", maxPrice);
                }
                return params;
            }
        });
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
