package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;

/** Error listener of a save request that keeps the saved text for EditRetryRunnable. */
abstract class RequestErrorListener implements Response.ErrorListener {
    ActivityEditAdvertise activity;
    String text;
}
