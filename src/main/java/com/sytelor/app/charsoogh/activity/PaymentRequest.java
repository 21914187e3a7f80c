/*
 * Volley string request that asks the server to start a premium payment for a post. It sends the
 * post id, the session user id and the coupon, plus whichever of the selected category, ladder and
 * featured values were given.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PaymentRequest extends StringRequest {
    final UpgradeActivity activity;
    final String                  postId;
    final String                  selectedCat;
    final String                  isLadder;
    final String                  isFeatured;
    final String                  coupon;

    PaymentRequest(final UpgradeActivity activity, final int method, final String url,
                   final Response.Listener listener, final Response.ErrorListener errorListener, final String postId, final String selectedCat, final String isLadder, final String isFeatured, final String coupon) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.postId = postId;
        this.selectedCat = selectedCat;
        this.isLadder = isLadder;
        this.isFeatured = isFeatured;
        this.coupon = coupon;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("action", "paymentForPremium");
        // The post id and user id are always put, unlike the three optional values below.
        params.put("postId", postId);
        params.put("userId", this.activity.session.getUserId());
        // A null optional value is left out of the form entirely rather than sent empty, so only
        // the upgrades that were chosen appear in the request.
        if (this.selectedCat != null) {
            params.put("selectedCat", this.selectedCat);
        }
        if (this.isLadder != null) {
            params.put("isLadder", this.isLadder);
        }
        if (this.isFeatured != null) {
            params.put("isFeatured", this.isFeatured);
        }
        params.put("coupon", coupon);
        return params;
    }
}
