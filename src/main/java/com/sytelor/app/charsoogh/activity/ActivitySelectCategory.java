/*
 * Lets the user pick a category before posting. onCreate wires the buttons and loads the category
 * list. When the plan setting is "on" it first requests "getUserPlan"; otherwise it goes straight
 * to "checkUserStatus". On the plan path, onUserPlanChecked sends that status request only if
 * showPlanError has not set planError. showCategories builds one row per category: a row with
 * children drills down into them, and a leaf opens ActivityNewAdvertise with its catId and
 * finishes this screen.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivitySelectCategory extends AppActivity {
    AppPreferences preferences;
    /**
     * Set by showPlanError; while it is true, onUserPlanChecked skips the status request.
     */
    boolean planError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        setupToolbar(this, getString(R.string.post_select_category), "");
        preferences = settings;
        findViewById(R.id.all_categories_tv).setOnClickListener(new LoadCategoriesClickListener(this));
        findViewById(R.id.plans_btn).setOnClickListener(new OpenPlansClickListener(this));
        findViewById(R.id.close_btn).setOnClickListener(new CloseClickListener(this));
        loadCategories();
        // The comparison ignores case, so "ON" also takes the plan path.
        if (settings.getPlanSetting().equalsIgnoreCase("on")) {
            fetchUserPlan();
        } else {
            sendRequest();
        }
    }

    void fetchUserPlan() {
        showLoading();
        // On failure, the retry reruns fetchUserPlan from the start.
        General.send(this, new PostFormRequest(settings.getServerUrl(), new UserPlanResponseListener(this),
                error -> showRetry(this::fetchUserPlan), "action", "getUserPlan", "userId", settings.getUserId()));
    }

    void onUserPlanChecked() {
        if (!planError) {
            sendRequest();
        }
    }

    void sendRequest() {
        showLoading();
        General.send(this, new PostFormRequest(settings.getServerUrl(), new CategoryResponseListener(this),
                new SelectCategoryErrorListener(this), "action", "checkUserStatus", "userId", settings.getUserId()));
    }

    void loadCategories() {
        // Reuses the all-categories click listener, passing null as the clicked view.
        new LoadCategoriesClickListener(this).onClick(null);
    }

    void showCategories(JSONArray categories, boolean isChild, String mode) {
        // The all-categories link shows only inside a subcategory, so the user can return to the
        // top level.
        findViewById(R.id.all_categories_tv).setVisibility(isChild ? View.VISIBLE : View.GONE);
        LinearLayout list = findViewById(R.id.category_list);
        // Old rows are removed first, so each drill-down replaces the list instead of appending to
        // it.
        list.removeAllViews();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            JSONArray children = category.optJSONArray("children");
            TextView row = new TextView(this);
            // setPadding takes raw pixels, so this is 32 px on every side rather than
            // density-scaled dp.
            row.setPadding(32, 32, 32, 32);
            row.setText(category.optString("title"));
            row.setOnClickListener(v -> {
                // A null or empty "children" array marks a leaf; mode is passed unchanged into the
                // child level.
                if (children != null && children.length() > 0) {
                    showCategories(children, true, mode);
                } else {
                    startActivity(new Intent(this, ActivityNewAdvertise.class).putExtra("catId", category.optString("id")));
                    // This screen finishes, so pressing back from the form skips the picker.
                    finish();
                }
            });
            list.addView(row);
        }
    }

    void showMessage(String message) {
        ((TextView) findViewById(R.id.message_tv)).setText(message);
        findViewById(R.id.message_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.category_scroll).setVisibility(View.GONE);
    }

    void showPlanError(String message) {
        planError = true;
        showMessage(message);
        // The plans button is made visible only on this path.
        findViewById(R.id.plans_btn).setVisibility(View.VISIBLE);
    }
}
