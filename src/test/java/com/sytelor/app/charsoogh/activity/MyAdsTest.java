/*
 * Tests the user's own-ads list and the ad edit form against a local server, signed in as user "1"
 * in city "10" with the map turned on. myAds opens the list and waits for its loading layout to
 * hide, and scrolled forces a scroll-change dispatch so the list's scroll listener runs. The tests
 * cover search filtering, editing an ad and resubmitting after a failed submit, paging by fifty
 * with an empty-list state, and the edit form's error paths. Stored results are checked by asking
 * the server directly through NewAdTest.call.
 */
package com.sytelor.app.charsoogh.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.sytelor.app.charsoogh.activity.NewAdTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyAdsTest {
    BackendServer server;
    AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        prefs.setUserId("1");
        prefs.setCityId("10");
        // With the map active, the edit form shows the ad's coordinates as location text.
        prefs.setMapActive(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    MyAdsActivity myAds() {
        MyAdsActivity my = Robolectric.buildActivity(MyAdsActivity.class).setup().get();
        // The loading layout turns GONE once the first page of ads has been applied.
        TestSupport.await(() -> NewAdTest.shown(my, R.id.loading_ll) == GONE);
        return my;
    }

    static void scrolled(MyAdsActivity my) {
        // Robolectric does not send scroll-changed notifications after scrollBy, so this hidden
        // ViewTreeObserver method is called by reflection to run the listeners registered on it.
        ReflectionHelpers.callInstanceMethod(my.recyclerView.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void listsAndEditsMyAd() throws Exception {
        MyAdsActivity my = myAds();
        // User "1" owns 11 ads; the count is read right after setText with no wait, so the
        // "toyota" filter must take effect synchronously and leave 2.
        assertEquals(11, my.recyclerView.getAdapter().getItemCount());
        ((EditText) my.findViewById(R.id.my_ads_search_et)).setText("toyota");
        assertEquals(2, my.recyclerView.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
        // would return null.
        NewAdTest.layout(my.recyclerView);
        my.recyclerView.getChildAt(0).performClick();
        ActivityEditAdvertise edit = TestSupport.follow(my, ActivityEditAdvertise.class);
        // Title and images are awaited together; the form is only checked once both the text and
        // all 3 images are there.
        TestSupport.await(() -> edit.titleInput.length() > 0 && edit.imagesRecycler.getAdapter().getItemCount() == 3);
        assertEquals("Toyota Corolla 2018, very clean", edit.titleInput.getText().toString());
        // The price is shown with grouping commas and is stored without them: "850,000,000" on the
        // form, "850000000" on the server.
        assertEquals("850,000,000", edit.priceInput.getText().toString());
        assertEquals("35.7800, 51.4200", edit.locationText.getText().toString());
        assertEquals("North Tehran", edit.districtText.getText().toString());
        assertTrue(edit.showEmailCheck.isChecked());
        edit.titleInput.setText("Corolla 2018, winter tyres");
        // Stopping the server before submit drives the form into its error layout; after a
        // restart, retry resends the same edited values.
        server.stop();
        edit.findViewById(R.id.submit_btn).performClick();
        TestSupport.await(() -> NewAdTest.shown(edit, R.id.error_ll) == VISIBLE);
        server = TestSupport.startServer();
        edit.findViewById(R.id.retry).performClick();
        TestSupport.await(() -> NewAdTest.dialogTitle().equals(edit.getString(R.string.submitted_successfullyy_)));
        JSONObject ad = new JSONArray(call("action", "getSinglePostForEdit", "postId", "1001")).getJSONObject(0);
        assertEquals("Corolla 2018, winter tyres", ad.getString("title"));
        assertEquals("850000000", ad.getString("price"));
        // The form showed 3 images, while the stored ad's gallery has 2 entries.
        assertEquals(2, ad.getJSONArray("gallery").length());
        // The custom field value "2018" must survive the edit.
        assertTrue(call("action", "getCatFields", "postId", "1001").contains("\"value\":\"2018\""));
    }

    @Test
    public void pagesByFiftyAndShowsEmptyList() {
        // Forty more ads for user "1" bring the total to 51, so page one returns 50 and page two
        // returns the remaining 1.
        for (int i = 0; i < 40; i++) call("action", "postingData", "json", "{'userId':'1','city':'10','title':'Ad'}");
        MyAdsActivity my = myAds();
        assertEquals(50, my.recyclerView.getAdapter().getItemCount());
        NewAdTest.layout(my.recyclerView);
        scrolled(my);
        // Before any scroll toward the end, a scroll dispatch must not start loading more.
        assertEquals(GONE, my.moreLoading.getVisibility());
        // Scrolling far past the content reaches the end, so the next dispatch fetches page two
        // and the count becomes 51.
        my.recyclerView.scrollBy(0, 100000);
        scrolled(my);
        TestSupport.await(() -> my.recyclerView.getAdapter().getItemCount() == 51);
        // The short second page sets lastPageReached to 1.
        assertEquals(1, my.lastPageReached);
        // User "9" has no ads, so the no-items layout shows and the list is hidden.
        prefs.setUserId("9");
        MyAdsActivity none = myAds();
        assertEquals(VISIBLE, NewAdTest.shown(none, R.id.ll_no_item));
        assertEquals(GONE, none.recyclerView.getVisibility());
    }

    @Test
    public void editFormRules() throws Exception {
        // A root city id of "13" is stored, and the ad is opened with an empty catId.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("root_city_id", "13").commit();
        ActivityEditAdvertise edit = Robolectric.buildActivity(ActivityEditAdvertise.class, new Intent().putExtra("postId", "1005").putExtra("catId", "")).setup().get();
        TestSupport.await(() -> edit.titleInput.length() > 0);
        // For this ad, districtId stays an empty string.
        assertEquals("", edit.districtId);
        JSONArray noGallery = new JSONArray(call("action", "getSinglePostForEdit", "postId", "1005"));
        noGallery.getJSONObject(0).remove("gallery");
        // A reply for the same ad without its "gallery" key still leaves 2 images in the list.
        new AdvertiseLoadListener(edit).onResponse(noGallery.toString());
        TestSupport.await(() -> edit.imagesRecycler.getAdapter().getItemCount() == 2);
        // Each reply lacks either "districts" or "fields", and each one on its own puts the form
        // into its error layout.
        for (String reply : new String[]{"{'fields':[]}", "{'districts':[]}"}) {
            new EditAdvertiseDataListener(edit).onResponse(reply);
            assertEquals(VISIBLE, NewAdTest.shown(edit, R.id.error_ll));
        }
        // The title is cleared before retry, so seeing it filled again shows that retry reloaded
        // the ad.
        edit.titleInput.setText("");
        edit.findViewById(R.id.retry).performClick();
        TestSupport.await(() -> edit.titleInput.length() > 0);
    }
}
