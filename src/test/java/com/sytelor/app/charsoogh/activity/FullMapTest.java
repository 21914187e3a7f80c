/*
 * Robolectric tests of the full-width map screen against a local BackendServer. Before each test,
 * preferences are set to no city, a default location, two cities and a category tree six levels
 * deep. The tests check markers and cards for located ads, and the filter dialog narrowing them.
 * They also check camera placement from the stored point and from a picked place, and the filter's
 * indented category list, its preselected rows and its search dialog.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.sytelor.app.charsoogh.adapter.FieldRowAdapter;
import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;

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
public class FullMapTest {
    BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // An empty city id, which the first test expects the screen to report as -1.
        prefs.setCityId("");
        prefs.setDefaultLocation("30.5", "50.5");
        prefs.setCities("[{\"id\":\"10\",\"name\":\"Tehran\"},{\"id\":\"11\",\"name\":\"Isfahan\"}]");
        // Real estate, Rent, L2, L3, L4 and L5 form six levels; the filter lists only five, so L5
        // must not appear.
        prefs.setCategoriesJson("{\"categories\":[{\"id\":\"1\",\"title\":\"Vehicles\",\"children\":[]},{\"id\":\"2\",\"title\":\"Real estate\","
                + "\"children\":[{\"id\":\"21\",\"title\":\"Rent\",\"children\":[{\"id\":\"a\",\"title\":\"L2\",\"children\":[{\"id\":\"b\","
                + "\"title\":\"L3\",\"children\":[{\"id\":\"c\",\"title\":\"L4\",\"children\":[{\"id\":\"d\",\"title\":\"L5\",\"children\":[]}]}]}]}]}]}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static ActivityFullWidthMap map() {
        ActivityFullWidthMap a = Robolectric.buildActivity(ActivityFullWidthMap.class).setup().get();
        // Waits until markers are on the map before any test reads them.
        TestSupport.await(() -> a.markersAdded);
        return a;
    }

    static Dialog filter(ActivityFullWidthMap a) {
        a.findViewById(R.id.map_filter).performClick();
        TestSupport.await(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    static List<String> titles(ActivityFullWidthMap a, boolean category) {
        List<String> out = new ArrayList<>();
        // Element 1 of each adapter row is its shown title.
        for (String[] row : ((FieldRowAdapter) (category ? a.categorySpinner : a.citySpinner).getAdapter()).rows) out.add(row[1]);
        return out;
    }

    @Test
    public void mapShowsAMarkerPerLocatedAdAndTheFilterNarrowsThem() {
        ActivityFullWidthMap a = map();
        assertEquals("-1", a.city);
        // Nine located ads give nine markers and nine cards, and the first card opens postId 1011.
        assertEquals(9, a.map.getMarkers().size());
        ViewGroup cards = a.findViewById(R.id.map_cards);
        assertEquals(9, cards.getChildCount());
        cards.getChildAt(0).performClick();
        Intent ad = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivitySingleAdvertise.class.getName(), ad.getComponent().getClassName());
        assertEquals("1011", ad.getStringExtra("postId"));

        Dialog dialog = filter(a);
        // Position 2 is Real estate, after All categories and Vehicles, and city position 1 is
        // Tehran; submitting leaves 2 markers and sets city to 10.
        a.categorySpinner.setSelection(2);
        a.citySpinner.setSelection(1);
        TestSupport.await(() -> true);
        dialog.findViewById(R.id.card_submit).performClick();
        TestSupport.await(() -> a.markersAdded && a.map.getMarkers().size() == 2);
        assertEquals(2, cards.getChildCount());
        assertEquals("10", a.city);
    }

    @Test
    public void cameraGoesToTheStoredPointOrThePickedPlaceAtZoom5() {
        ActivityFullWidthMap a = map();
        CameraPosition camera = a.map.getCameraPosition();
        assertEquals(30.5, camera.target.getLatitude(), 0);
        assertEquals(50.5, camera.target.getLongitude(), 0);
        // Zoom 5 at the stored default point 30.5, 50.5.
        assertEquals(5, camera.zoom, 0);
        a.findViewById(R.id.map_search_place).performClick();
        ShadowActivity.IntentForResult place = shadowOf(a).getNextStartedActivityForResult();
        // Place search is started for result with request code 1; the lat and long extras of the
        // reply move the camera target.
        assertEquals(1, place.requestCode);
        shadowOf(a).receiveResult(place.intent, Activity.RESULT_OK,
                new Intent().putExtra("place_name", "Shiraz").putExtra("lat", 29.6).putExtra("long", 52.5));
        assertEquals(29.6, a.map.getCameraPosition().target.getLatitude(), 0);
        assertEquals(52.5, a.map.getCameraPosition().target.getLongitude(), 0);
    }

    @Test
    public void filterListsFiveCategoryLevelsSelectsTheCurrentRowsAndSearches() {
        ActivityFullWidthMap a = map();
        // Preset ids that the filter must select: b is L3 at position 5, and 11 is Isfahan at
        // position 2.
        a.categoryId = "b";
        a.cityId = "11";
        filter(a);
        // Each level below the top adds one dash, and L5, the sixth level, is left out.
        assertEquals(List.of("All categories", "Vehicles", "Real estate", "- Rent", "-- L2", "--- L3", "---- L4"), titles(a, true));
        assertEquals(List.of("All cities", "Tehran", "Isfahan"), titles(a, false));
        assertEquals(5, a.categorySpinner.getSelectedItemPosition());
        assertEquals(2, a.citySpinner.getSelectedItemPosition());

        long now = SystemClock.uptimeMillis();
        // A bare ACTION_UP touch on the category spinner opens a search dialog over the category
        // rows.
        a.categorySpinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.search_list_text)).setText("rent");
        RecyclerView list = search.findViewById(R.id.search_list_rv);
        TestSupport.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        TestSupport.await(() -> true);
        assertEquals(3, a.categorySpinner.getSelectedItemPosition());
        assertEquals("21", a.categoryId);
    }
}
