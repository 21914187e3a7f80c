/*
 * On a category load error, shows the category screen's retry dialog with a runnable that calls
 * loadCategories again; the error itself is not inspected.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SelectCategoryErrorListener2 implements Response.ErrorListener {
    final ActivitySelectCategory categoryActivity;

    SelectCategoryErrorListener2(ActivitySelectCategory categoryActivity) {
        this.categoryActivity = categoryActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.categoryActivity.showRetryDialog(new SelectCategoryRetryRunnable(this));
    }
}
