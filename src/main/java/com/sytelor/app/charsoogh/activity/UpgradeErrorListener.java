/*
 * Error handler for the payment request. It keeps the title, description, price and image values
 * the request was sent with. On failure it hides the loading state and offers a retry that resends
 * them through RetryRunnable.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpgradeErrorListener implements Response.ErrorListener {
    final UpgradeActivity activity;
    final String                  title;
    final String                  description;
    final String                  price;
    final String                  imageUrl;
    final String                  mainImage;

    UpgradeErrorListener(final UpgradeActivity activity, final String title, final String description,
                         final String price, final String imageUrl, final String mainImage) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.price = price;
        this.imageUrl = imageUrl;
        this.mainImage = mainImage;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        activity.hideLoading();
        activity.showConnectionError(new RetryRunnable(this));
    }
}
