/*
 * Static helpers for networking, Base64 encoding, price visibility and the soft keyboard. send
 * keeps one lazily created Volley request queue that all callers share.
 */
package com.sytelor.app.charsoogh.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class General {
    private static RequestQueue queue;
    private static Context queueContext;

    public static void send(Context context, Request<?> request) {
        // Rebuilds the queue when none exists or when called with a different application context,
        // and it keeps the application context, never an activity.
        if (queue == null || queueContext != context.getApplicationContext()) {
            queueContext = context.getApplicationContext();
            queue = Volley.newRequestQueue(queueContext);
        }
        queue.add(request);
    }

    public static String createToken(Context context, String key, String value) {
        // A null value counts as empty; key and value are joined before encoding, so key "a" and
        // value "b" give "ab", encoded as "YWI=".
        return encodeValue(context, key + (value == null ? "" : value));
    }

    public static String encodeValue(Context context, String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean isPriceHidden(Context context, String catId) {
        // Spaces are removed before splitting on commas, so " 3, 7" yields "3" and "7"; matching
        // is exact, not by prefix.
        return Arrays.asList(new AppPreferences(context).getZeroPrice().replace(" ", "").split(",")).contains(catId);
    }

    public static void hideKeyboard(Activity activity) {
        // Falls back to the decor view when nothing has focus, because hiding the keyboard needs a
        // window token from some view in the window.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
