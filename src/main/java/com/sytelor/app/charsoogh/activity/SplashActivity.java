/*
 * Startup screen. fetchSettings asks for settings, and openMain fetches the categories, caches
 * them in preferences and then sends the index request. Before openMain or openLogin goes on,
 * holdForUpdate may show a pending update dialog once, storing the step so UpdateCancelListener
 * can resume it. Failures swap the progress view for an error view whose retry button reruns the
 * given step.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;

public class SplashActivity extends AppCompatActivity {
    /**
     * All three names refer to one AppPreferences instance, set in onCreate.
     */
    AppPreferences prefs, appPreferences, session;
    Dialog dialog;
    View progressView, errorView;
    boolean shouldContinue, ready;
    AlertDialog.Builder updateDialog;
    Runnable afterUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = appPreferences = session = new AppPreferences(this);
        progressView = findViewById(R.id.splash_progress);
        errorView = findViewById(R.id.splash_error);
        shouldContinue = ready = true;
        startLoading();
    }

    void startLoading() {
        fetchSettings();
    }

    void fetchSettings() {
        post("getSettings", new SplashSettingsListener(this), new SplashErrorListener3(this));
    }

    void openMain() {
        // When an update dialog is pending, it is shown instead, and openMain itself is stored to
        // be run later by UpdateCancelListener.
        if (holdForUpdate(this::openMain)) return;
        post("getCategories", response -> {
            // The raw categories response is cached as it is before the index request is sent.
            prefs.setCategoriesJson(response);
            sendRequest();
        }, new SplashErrorListener(this));
    }

    void sendRequest() {
        General.send(this, new IndexRequest2(this, Request.Method.POST, prefs.getServerUrl(), new SplashResponseListener2(this), new SplashErrorListener2(this)));
    }

    void openLogin() {
        if (holdForUpdate(this::openLogin)) return;
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    void showCities(JSONArray cities) throws JSONException {
        // Picking in the city chooser continues with openMain.
        dialog = CityChooser.show(this, cities, false, prefs, this::openMain);
        dialog.setOnCancelListener(new SplashCancelListener(this));
    }

    // The update dialog built by SplashSettingsListener is shown once; UpdateCancelListener goes on with next.
    boolean holdForUpdate(Runnable next) {
        // Clearing updateDialog after showing it means the dialog appears at most once; a later
        // call returns false and the caller goes straight on.
        if (updateDialog == null) return false;
        afterUpdate = next;
        updateDialog.show();
        updateDialog = null;
        return true;
    }

    /**
     * No dialog is built here: the error view replaces the progress view, and its retry button
     * runs retry through SplashContinueClickListener.
     */
    void showRetryDialog(Runnable retry) {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        findViewById(R.id.splash_retry).setOnClickListener(new SplashContinueClickListener(this, retry));
    }

    /**
     * Both this method and showConnectionError simply call showRetryDialog.
     */
    void showRetry(Runnable retry) { showRetryDialog(retry); }

    void showConnectionError(Runnable retry) { showRetryDialog(retry); }

    /**
     * Every request from here posts "action" and the current city id to the server URL held in
     * preferences.
     */
    void post(String action, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        General.send(this, new PostFormRequest(prefs.getServerUrl(), listener, errorListener, "action", action, "city", prefs.getCityId()));
    }
}
