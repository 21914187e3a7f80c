/*
 * Hides the loading indicator of the CustomWebView screen given through setActivity each time a
 * page finishes loading; setActivity must run before the first page finishes.
 */
package com.sytelor.app.charsoogh.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sytelor.app.charsoogh.activity.CustomWebView;

public class CustomWebViewClient extends WebViewClient {
    private CustomWebView activity;

    public void setActivity(CustomWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideLoading();
    }
}
