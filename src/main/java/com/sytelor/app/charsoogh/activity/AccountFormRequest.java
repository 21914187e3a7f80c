package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * Form POST for the account actions that have no request class of their own (getProfile,
 * saveProfile, getPlans, choosePlan, upgradePurchase).
 */
class AccountFormRequest extends StringRequest {
    final Map<String, String> params;

    AccountFormRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
