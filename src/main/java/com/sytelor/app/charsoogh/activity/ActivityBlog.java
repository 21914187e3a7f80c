/*
 * Shows blog posts in a paged list and a row of category labels. onCreate sends the request for
 * page 1. setupList fills the categories and the adapter, then attaches Paginate. From then on,
 * reaching the list's end calls onLoadMore, which advances page and requests the next one.
 * Paginate asks isLoading and hasLoadedAllItems before each load, so those flags gate further
 * requests. setupList reads categories and blogItems, so both must be set before it runs.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.paginate.Paginate;
import com.sytelor.app.charsoogh.adapter.BlogAdapter;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class ActivityBlog extends BaseToolbarActivity implements Paginate.Callbacks {
    RecyclerView recyclerView;
    BlogAdapter blogAdapter;
    PaginationSwitch pagination;
    JSONArray blogItems, categories;
    /**
     * One-based. It is incremented before each further request.
     */
    int page = 1;
    boolean isLoading, reachedEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        setupToolbar(this, getString(R.string.blog_title), "");
        recyclerView = findViewById(R.id.blog_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadPage();
    }

    void loadPage() {
        // Set before sending, so Paginate won't trigger another load while this one is in flight.
        isLoading = true;
        // Kept apart from page, so the listener mode and the error check use the page this call
        // asked for even if page changes later.
        final int requestPage = page;
        General.send(this, new PostFormRequest(settings.getServerUrl(),
                new BlogListResponseListener(this, requestPage == 1 ? 1 : 2), error -> {
                    // Only a first-page failure shows the error with a retry. Failures on later
                    // pages show nothing here.
                    if (requestPage == 1) showError(() -> {
                        showLoading();
                        loadPage();
                    });
                }, "action", "getBlogPosts", "page", "" + requestPage));
    }

    void setupList() {
        LinearLayout categoriesLayout = findViewById(R.id.blog_categories);
        for (int i = 0; i < categories.length(); i++) {
            TextView category = new TextView(this);
            category.setPadding(16, 8, 16, 8);
            // Category titles arrive HTML-escaped. For example, "A &amp; B" shows as "A & B".
            category.setText(StringEscapeUtils.unescapeHtml4(categories.optJSONObject(i).optString("title")));
            categoriesLayout.addView(category);
        }
        try {
            blogAdapter = new BlogAdapter(this, blogItems);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        recyclerView.setAdapter(blogAdapter);
        // Threshold 0 triggers a load only when the last item comes into view.
        pagination = new PaginationSwitch(Paginate.with(recyclerView, this).setLoadingTriggerThreshold(0).build());
    }

    @Override
    public void onLoadMore() {
        page++;
        loadPage();
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return reachedEnd;
    }
}
