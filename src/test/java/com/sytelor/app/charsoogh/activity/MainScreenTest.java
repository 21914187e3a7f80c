/*
 * Exercises the main screen under Robolectric against a local backend server that is started
 * before each test and stopped after it, with the city preference set to "10" so the screens load
 * that city's data. Helpers launch the splash screen and follow it to the main activity, switch
 * tabs by clicking a button and waiting for the fragment with a given tag to have a view, and read
 * the class of the next started activity. The tests cover tab contents and icon tints, routing of
 * the new-ad button by login and city, the search card in three toolbar styles, and closing on an
 * emulator fingerprint.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import ir.vitline.app.android.R;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private BackendServer server;
    /**
     * Taken from the Robolectric application when the test instance is created; tests write to it
     * directly, and the activities under test read the same values.
     */
    private final AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // The city is set before any activity starts, so the main screen opens with a chosen city,
        // and the new-ad button goes straight to category selection once a user is set.
        prefs.setCityId("10");
    }

    @After
    public void tearDown() {
        // Pairs with startServer in setUp, so each test talks to a server it started itself.
        server.stop();
    }

    private static MainActivity main() {
        // The splash activity is fully set up first, and TestSupport.follow then returns the
        // MainActivity instance that the splash leads to.
        return TestSupport.follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
    }

    private static View tab(MainActivity main, int button, String tag) {
        main.findViewById(button).performClick();
        // Both the fragment and its view are awaited because the tab switch may not have built the
        // fragment's view yet; returning early would hand back null and make the caller's cast
        // fail.
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String next(MainActivity main) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call reads a
        // later start; with nothing started, getComponent is called on null.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsShowTheirContent() {
        MainActivity main = main();
        RecyclerView home = main.findViewById(R.id.home_ads);
        // With city "10", the home list holds 9 ads from the local server.
        assertEquals(9, home.getAdapter().getItemCount());

        ListView cats = (ListView) tab(main, R.id.cat_iv, "CAT");
        // After the switch to the categories tab, the home icon is tinted gray and the category
        // icon blue, both with SRC_ATOP; the equality check compares the color and the mode of the
        // filters.
        assertEquals(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP), ((ImageView) main.findViewById(R.id.home_image)).getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#1976d2"), PorterDuff.Mode.SRC_ATOP), ((ImageView) main.findViewById(R.id.cat_iv)).getColorFilter());
        assertEquals(4, cats.getAdapter().getCount());
        // Clicking the first category starts the archive screen with catId "1".
        cats.performItemClick(null, 0, 0);
        Intent archive = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCatArchive.class.getName(), archive.getComponent().getClassName());
        assertEquals("1", archive.getStringExtra("catId"));

        RecyclerView premium = (RecyclerView) tab(main, R.id.third_button_iv, "PREMIUM");
        TestSupport.await(() -> premium.getAdapter() != null);
        assertEquals(3, premium.getAdapter().getItemCount());
        // The third button's role is read again at click time, so after "blog" is stored the same
        // button loads the fragment tagged BLOG instead of PREMIUM.
        prefs.setThirdButton("blog");
        tab(main, R.id.third_button_iv, "BLOG").findViewById(R.id.fragment_button).performClick();
        assertEquals(ActivityBlog.class.getName(), next(main));

        ListView settings = (ListView) tab(main, R.id.setting_iv, "SETTING");
        // The about row is found by its label rather than a fixed position, so a change in the
        // order of the settings menu does not break the test.
        for (int i = 0; i < settings.getCount(); i++) {
            if (settings.getItemAtPosition(i).equals(main.getString(R.string.main_about))) settings.performItemClick(null, i, i);
        }
        // The web page activity is built from the intent that the about row started, so it gets
        // the same extras as in the running app.
        CustomWebView page = Robolectric.buildActivity(CustomWebView.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(main.getString(R.string.main_about), ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        // The loaded URL carries the about text itself, with spaces encoded as %20.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("Charsoogh%20is%20a%20local%20classifieds%20app"));
        // Robolectric does not load pages, so onPageFinished is called by hand to run the client
        // callback that hides the loading layout.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.loading_ll).getVisibility());
    }

    @Test
    public void newAdRoutesByLoginAndCity() {
        MainActivity main = main();
        View newAd = main.findViewById(R.id.new_ad_iv);
        newAd.performClick();
        // With no user id stored, the new-ad button leads to login.
        assertEquals(LoginActivity.class.getName(), next(main));
        prefs.setUserId("1");
        newAd.performClick();
        assertEquals(ActivitySelectCategory.class.getName(), next(main));
        // City "-1" stops the button from starting anything and opens a city list; picking row 2
        // stores city "12", shows "Shiraz" as the subtitle, and then continues to category
        // selection.
        prefs.setCityId("-1");
        newAd.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        assertEquals("12", prefs.getCityId());
        assertEquals("Shiraz", ((TextView) main.findViewById(R.id.subtitle_tv)).getText().toString());
        assertEquals(ActivitySelectCategory.class.getName(), next(main));
    }

    @Test
    public void toolbarSearchInEachStyle() {
        for (String style : new String[]{"material", "sharp", "final"}) {
            // commit writes the style synchronously, so the next activity built reads it in
            // onCreate.
            RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("toolbar_style", style).commit();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View card = main.findViewById(R.id.card_search);
            EditText term = main.findViewById(R.id.search_edt);
            main.findViewById(R.id.search_iv).performClick();
            TestSupport.await(() -> card.getVisibility() == View.VISIBLE);
            term.setText(style);
            main.findViewById(R.id.goForSearch).performClick();
            // The go-for-search button starts the search with the typed text in the "term" extra.
            assertEquals(style, shadowOf(main).getNextStartedActivity().getStringExtra("term"));
            // The keyboard's search action must give the same SearchActivity intent as the button.
            term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Intent search = shadowOf(main).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            assertEquals(style, search.getStringExtra("term"));
            // A second click on the search icon hides the card again.
            main.findViewById(R.id.search_iv).performClick();
            assertEquals(View.GONE, card.getVisibility());
        }
    }

    @Test
    public void emulatorClosesTheApp() {
        // The default fingerprint is not taken as an emulator, so the activity stays open; after a
        // "generic" fingerprint is set, the next main activity finishes during setup and shows a
        // toast mentioning emulators.
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Emulators"));
    }
}
