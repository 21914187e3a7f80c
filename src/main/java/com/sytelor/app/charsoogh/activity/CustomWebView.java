/*
 * Shows a web page inside the app. onCreate reads the title and URL from the launching intent,
 * sets the toolbar and enables JavaScript and DOM storage. loadWebPage then installs a
 * CustomWebViewClient bound to this activity and a default WebChromeClient, and loads the URL. The
 * back key steps through the page history before it closes the activity.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sytelor.app.charsoogh.utils.CustomWebViewClient;

import ir.vitline.app.android.R;

public class CustomWebView extends BaseToolbarActivity {
    private WebView webView;
    String url = "";

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_webview);
        // Both the "title" and "url" extras are required; an intent with no extras or without
        // either key throws here.
        String title = getIntent().getExtras().get("title").toString();
        url = getIntent().getExtras().get("url").toString();
        setupToolbar(this, "" + title, "");
        hideSearchButton();
        showLoading();
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        loadWebPage();
    }

    /**
     * Needs webView already bound by onCreate; the clients are set before loadUrl so the first
     * navigation already goes through them.
     */
    void loadWebPage() {
        hideLoading();
        CustomWebViewClient webViewClient = new CustomWebViewClient();
        webViewClient.setActivity(this);
        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);
    }
}
