/*
 * Lists the user's own ads page by page. sendRequest posts getMyPosts for pageNumber,
 * MyAdsResponseListener handles each reply, and setLoadingVisibility moves to the next page. A
 * search field filters the list through AdsSearchWatcher.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

public class MyAdsActivity extends BaseToolbarActivity {
    RecyclerView recyclerView;
    View moreLoading;
    /**
     * pageNumber starts at 1 and only ever grows.
     */
    int pageNumber = 1, lastPageReached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ads);
        setupToolbar(this, getString(R.string.post_my_ads), "");
        recyclerView = findViewById(R.id.my_ads_recycler);
        moreLoading = findViewById(R.id.more_loading);
        ((EditText) findViewById(R.id.my_ads_search_et)).addTextChangedListener(new AdsSearchWatcher(this, recyclerView));
        sendRequest();
    }

    void sendRequest() {
        // A failed request shows an error whose retry re-sends the current page number.
        General.send(this, new PostFormRequest(settings.getServerUrl(), new MyAdsResponseListener(this), error -> showError(this::sendRequest),
                "action", "getMyPosts", "userId", settings.getUserId(), "page", "" + pageNumber));
    }

    /**
     * The scroll listeners pass VISIBLE at the list's end while more pages may follow; the first
     * VISIBLE after a response asks for the next page. Each response passes GONE.
     */
    void setLoadingVisibility(int visibility) {
        // Trace: page 1's reply passes GONE. Scrolling to the end passes VISIBLE, pageNumber
        // becomes 2 and a request goes out. Further VISIBLE calls change nothing until page 2's
        // reply.
        if (visibility == View.VISIBLE && moreLoading.getVisibility() != View.VISIBLE) {
            pageNumber++;
            sendRequest();
        }
        moreLoading.setVisibility(visibility);
    }
}
