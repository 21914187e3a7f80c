/*
 * On any Volley error while editing an advert, shows the activity's connection error with a retry
 * action that wraps this listener.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditErrorListener extends RequestErrorListener {

    EditErrorListener(final ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        activity.showConnectionError(new EditRetryRunnable(this));
    }
}
