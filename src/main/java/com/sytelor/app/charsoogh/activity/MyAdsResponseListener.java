/*
 * Volley success handler that fills the my-ads list from a JSON array response. Page 1 creates the
 * layout manager and adapter, and later pages append to the existing adapter. A page of exactly 50
 * items registers a one-shot scroll listener for the list bottom, while a shorter later page marks
 * the last page.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.sytelor.app.charsoogh.adapter.MyAdsAdapter;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;

class MyAdsResponseListener implements Response.Listener<String> {

    MyAdsResponseListener(MyAdsActivity outer) {
        this.activity = outer;
    }

    final MyAdsActivity activity;

    @Override
    public void onResponse(String response) {

        activity.hideLoading();
        activity.setLoadingVisibility(View.GONE);

        try {

            // Later pages rely on the adapter set on page 1 being a MyAdsAdapter.
            if ((activity.pageNumber == 1)) {
                JSONArray jsonArray = new JSONArray(response);

                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                activity.recyclerView.setLayoutManager(layoutManager);

                activity.recyclerView.setAdapter(new MyAdsAdapter(activity, jsonArray));

                // An empty first page hides the list and shows the no-item view instead.
                if (jsonArray.length() == 0) {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.findViewById(R.id.ll_no_item).setVisibility(View.VISIBLE);
                } else {
                    // A full page means more items may follow.
                    if (jsonArray.length() == 50) {
                        activity.recyclerView.getViewTreeObserver().addOnScrollChangedListener(new MyAdsFirstPageScrollListener(this));
                    }
                }

            } else {
                JSONArray jsonArray = new JSONArray(response);

                ((MyAdsAdapter) activity.recyclerView.getAdapter()).addItems(jsonArray);

                // For example, 50 items keeps paging open. 12 items sets lastPageReached to 1,
                // which stops the scroll listeners from acting.
                if (jsonArray.length() == 50) {
                    activity.recyclerView.getViewTreeObserver().addOnScrollChangedListener(new MyAdsNextPageScrollListener(this));
                } else {
                    activity.lastPageReached = 1;
                    activity.setLoadingVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            // An unparsable response shows the error panel, whose retry calls sendRequest again.
            e.printStackTrace();
            activity.showError(activity::sendRequest);
        }

    }
}
