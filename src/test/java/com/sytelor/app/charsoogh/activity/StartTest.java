/*
 * Robolectric tests of how SplashActivity starts: settings loading, the city pick, login and
 * update routing, and the retry view after failures. Each test starts a BackendServer that
 * TestSupport points the preferences at. Some tests then repoint them at a one-route local
 * HttpServer that answers with the reply field, read on every request, so a test can change the
 * next answer without restarting it.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.sytelor.app.charsoogh.utils.AppPreferences;

import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ir.vitline.app.android.R;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer server;
    private HttpServer fake;
    /**
     * Read by the handler on each request, so assigning it changes what the next request receives.
     */
    private String reply;
    private final AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        if (fake != null) fake.stop(0);
    }

    private void fake(String body) throws Exception {
        reply = body;
        fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fake.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            // Taken when the request arrives, not when fake was called; the length sent is the
            // byte count.
            byte[] b = reply.getBytes();
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        fake.start();
        prefs.setServer("127.0.0.1:" + fake.getAddress().getPort() + "/api");
    }

    private static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static ListView cities(SplashActivity splash) {
        // The dialog field is filled asynchronously, so this polls for it; the cast expects an
        // AlertDialog.
        TestSupport.await(() -> splash.dialog != null);
        return ((AlertDialog) splash.dialog).getListView();
    }

    private static void awaitRetry(SplashActivity splash) {
        TestSupport.await(() -> splash.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.progressView.getVisibility());
    }

    @Test
    public void freshStartStoresSettingsAndOpensMainAfterCityPick() throws Exception {
        SplashActivity splash = splash();
        ListView list = cities(splash);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Charsoogh", prefs.getAppName());
        // Position 1 is expected to be the city with id 11.
        list.performItemClick(null, 1, 1);
        TestSupport.follow(splash, MainActivity.class);
        assertEquals("11", prefs.getCityId());
        assertEquals("Isfahan", prefs.getCityName());
        assertEquals(4, new JSONObject(prefs.getCategoriesJson()).getJSONArray("categories").length());
        assertTrue(new JSONObject(prefs.getIndexData()).getJSONArray("posts").length() > 0);
    }

    @Test
    public void loginRequiredOrAllCitiesSkipTheCityList() throws Exception {
        // Writes the flag straight into the settings preference file; 0 is MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("login_required", "true").commit();
        assertEquals(LoginActivity.class.getName(), TestSupport.awaitStarted(splash()).getComponent().getClassName());
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("login_required", "false").commit();
        // With select_all_default on and no cities, no city list is shown and the stored city id
        // becomes -1.
        fake("{\"select_all_default\":\"on\",\"cities\":[]}");
        TestSupport.follow(splash(), MainActivity.class);
        assertEquals("-1", prefs.getCityId());
    }

    @Test
    public void badSettingsReplyThenRetryWorks() throws Exception {
        fake("<html>down</html>");
        SplashActivity splash = splash();
        awaitRetry(splash);
        // Valid JSON without cities: the app name is stored, yet the screen returns to retry.
        reply = "{\"app_name\":\"x\"}";
        splash.findViewById(R.id.splash_retry).performClick();
        // Checked right after the click, before the looper runs, so the progress view is shown
        // synchronously.
        assertEquals(View.VISIBLE, splash.progressView.getVisibility());
        awaitRetry(splash);
        assertEquals("x", prefs.getAppName());
        // Pointing back at the backend makes the next retry reach the city list.
        prefs.setServer("127.0.0.1:" + server.port() + "/api");
        splash.findViewById(R.id.splash_retry).performClick();
        cities(splash);
    }

    @Test
    public void networkErrorThenRetryWorks() {
        server.stop();
        SplashActivity splash = splash();
        awaitRetry(splash);
        server = TestSupport.startServer();
        splash.findViewById(R.id.splash_retry).performClick();
        cities(splash).performItemClick(null, 0, 0);
        TestSupport.follow(splash, MainActivity.class);
    }

    private static AlertDialog update(AlertDialog previous) {
        // Polls until the newest alert dialog is not the given one; null accepts any dialog.
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != previous);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionShowsUpdateDialogFirst() throws Exception {
        prefs.setCityId("10");
        // Version 132 is expected to be newer than the app's own, and is_force true makes the
        // update mandatory.
        fake("{\"version_code\":\"132\",\"version_link\":\"http://x/app.apk\",\"is_force\":\"true\",\"cities\":[]}");
        SplashActivity forced = splash();
        AlertDialog dialog = update(null);
        // A forced update hides the dismiss button and starts nothing until the user acts.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertNull(shadowOf(forced).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent open = TestSupport.awaitStarted(forced);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://x/app.apk", open.getDataString());

        // The only "true" in the reply is is_force, so this makes the update optional.
        reply = reply.replace("true", "false");
        SplashActivity splash = splash();
        // Passing the first dialog makes update wait for the new splash's own dialog; dismissing
        // it continues to MainActivity.
        update(dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.follow(splash, MainActivity.class);
    }
}
