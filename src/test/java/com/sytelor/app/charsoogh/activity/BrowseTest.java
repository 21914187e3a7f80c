/*
 * Robolectric tests of the category archive, search, sort and filter request against a local
 * BackendServer, with the city preference reset to -1 before each test. The tests read rendered
 * row titles from the RecyclerViews and follow started intents. They also build CatPostsRequest
 * directly to inspect its parameters and pass SortActivity's result back into the archive by hand.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    BackendServer server;
    /**
     * Set up for each test, since JUnit creates a new instance for every test method.
     */
    AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        prefs.setCityId("-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the archive for a category id, always with the title extra "T".
     */
    static ActivityCatArchive archive(String catId) {
        return Robolectric.buildActivity(ActivityCatArchive.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityCatArchive.class).putExtra("catId", catId).putExtra("title", "T")).setup().get();
    }

    /**
     * Only attached children are read, so a long list yields just its laid-out rows; children
     * without ad_row_title are skipped.
     */
    static List<String> titles(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.ad_row_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    @Test
    public void archiveListsCategoryAdsAndSearchListsMatches() {
        ActivityCatArchive a = archive("4");
        TestSupport.await(() -> titles(a, R.id.archive_rv).size() == 3);
        assertEquals(List.of("Home cleaning service", "Plumbing and repairs", "Private English lessons"), titles(a, R.id.archive_rv));
        ((RecyclerView) a.findViewById(R.id.archive_rv)).getChildAt(1).performClick();
        Intent ad = TestSupport.awaitStarted(a);
        assertEquals(ActivitySingleAdvertise.class.getName(), ad.getComponent().getClassName());
        assertEquals("1024", ad.getStringExtra("postId"));

        // Search takes its query from the term extra; here the lower-case "toyota" must still
        // match titles that begin with "Toyota".
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, new Intent(a, SearchActivity.class)
                .putExtra("term", "toyota")).setup().get();
        TestSupport.await(() -> titles(s, R.id.search_rv).size() == 2);
        assertEquals(List.of("Toyota Corolla 2018, very clean", "Toyota Prius hybrid"), titles(s, R.id.search_rv));
    }

    @Test
    public void pagingAppendsPagesAndStopsAfterAShortOne() {
        ActivityCatArchive a = archive("-1");
        // Pages of 10, 10 and 5 give running totals of 10, 20 and 25; reachedEnd is expected only
        // after the short five-item third page.
        for (int size : new int[]{10, 20, 25}) {
            TestSupport.await(() -> a.adapter != null && a.adapter.getItemCount() == size && !a.loading);
            assertEquals(size == 25, a.reachedEnd);
            // Scrolling to index size, one past the last row, requests the next page.
            a.recyclerView.scrollToPosition(size);
        }
        // No request follows the last scroll: still 25 items and page 3.
        TestSupport.await(() -> true);
        assertEquals(25, a.adapter.getItemCount());
        assertEquals(3, a.page);
    }

    @Test
    public void filtersReachTheRequestOnlyWhenSet() throws Exception {
        ActivityCatArchive a = archive("2");
        // Only a minimum price is set, and the first request below carries neither min nor max.
        a.minPrice = "5";
        // Null and false optional arguments add no keys; page comes from the sixth argument, city
        // from the preference and catId from the activity.
        Map<String, String> p = new CatPostsRequest(a, 1, "", null, null, 2, false, null, null, null).getParams();
        assertEquals(Map.of("action", "getCatPosts", "page", "2", "city", "-1", "catId", "2"), p);
        // With both prices set, min and max are sent, and the non-null optional arguments add
        // featured, hasTumbnail, districtId and field_data.
        a.maxPrice = "9";
        p = new CatPostsRequest(a, 1, "", null, null, 1, true, "x", "101", "[]").getParams();
        assertEquals(Map.of("action", "getCatPosts", "page", "1", "city", "-1", "catId", "2", "featured", "true",
                "hasTumbnail", "yes", "districtId", "101", "field_data", "[]", "min", "5", "max", "9"), p);
    }

    @Test
    public void sortResultReloadsTheListWithTheChosenFilters() throws Exception {
        prefs.setCityId("10");
        prefs.setCities("[{\"id\":\"10\",\"name\":\"Tehran\"},{\"id\":\"11\",\"name\":\"Isfahan\"}]");
        ActivityCatArchive a = archive("21");
        TestSupport.await(() -> titles(a, R.id.archive_rv).size() == 2);
        a.findViewById(R.id.archive_sort).performClick();
        ShadowActivity.IntentForResult sortIntent = shadowOf(a).getNextStartedActivityForResult();
        // The sort screen is started for result with request code 21.
        assertEquals(21, sortIntent.requestCode);
        SortActivity sort = Robolectric.buildActivity(SortActivity.class, sortIntent.intent).setup().get();
        TestSupport.await(() -> sort.fieldsLayout.getChildCount() == 3);
        // Choosing district row 1 and entering 2 in the second field view become districtId 101
        // and a field entry f7 with value 2, checked at the end.
        sort.districtSpinner.setSelection(1);
        ((TextView) sort.fieldsLayout.getChildAt(1)).setText("2");
        sort.findViewById(R.id.sort_cities).performClick();
        Dialog cities = ShadowDialog.getLatestDialog();
        ((TextView) cities.findViewById(R.id.sort_city_search)).setText("isf");
        RecyclerView rows = cities.findViewById(R.id.sort_city_rv);
        TestSupport.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        cities.findViewById(R.id.sort_city_confirm).performClick();
        // The picked city is added after the already selected Tehran.
        assertEquals("Tehran, Isfahan", sort.citiesText.getText().toString());
        sort.findViewById(R.id.sort_apply).performClick();
        // Applying writes the chosen cities to the preference as comma-joined ids.
        assertEquals("10,11", prefs.getCityId());
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        // The result is passed to the archive by hand, which then reloads with the new filters
        // down to one ad.
        shadowOf(a).receiveResult(sortIntent.intent, Activity.RESULT_OK, shadowOf(sort).getResultIntent());
        TestSupport.await(() -> titles(a, R.id.archive_rv).size() == 1);
        assertEquals("2-room apartment for rent near the metro", titles(a, R.id.archive_rv).get(0));
        assertEquals("101", a.districtId);
        JSONObject field = new JSONArray(a.fieldsData).getJSONObject(0);
        assertEquals("f7 2", field.get("id") + " " + field.get("value"));
    }

    @Test
    public void aFailedFirstPageOffersARetryThatLoadsIt() {
        server.stop();
        ActivityCatArchive a = archive("4");
        TestSupport.await(() -> a.findViewById(R.id.error_ll).getVisibility() == View.VISIBLE);
        server = TestSupport.startServer();
        a.findViewById(R.id.retry).performClick();
        TestSupport.await(() -> titles(a, R.id.archive_rv).size() == 3);
        assertEquals(View.GONE, a.findViewById(R.id.error_ll).getVisibility());
    }
}
