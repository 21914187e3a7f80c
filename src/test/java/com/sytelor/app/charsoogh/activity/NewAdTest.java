/*
 * Tests posting a new ad, the plan check made before posting, the image limit, and how the new-ad
 * form applies server data, all against a local server as user "1" in city "10". Static helpers
 * here are also used by other tests: call posts key-value form parameters to the server URL and
 * blocks until a reply or "error" arrives, dialogTitle reads the latest dialog's title, layout
 * gives a view a fixed size so that its children exist, and shown and text read a view's
 * visibility or text. form opens the form for category "11" and waits until its fields list has an
 * adapter.
 */
package com.sytelor.app.charsoogh.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import common.app.ui.list.adapter.GalleryImageAdapter;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewAdTest {
    BackendServer server;
    AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    /**
     * A small bitmap used both as the camera result and as gallery images.
     */
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        prefs.setUserId("1");
        prefs.setCityId("10");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static String call(String... params) {
        // A one-element array lets the lambdas store the reply, since a plain local captured by a
        // lambda cannot be reassigned.
        String[] out = new String[1];
        // Both the success and the error listener fill out[0], so the wait ends even when the
        // request fails; params alternate key and value.
        General.send(RuntimeEnvironment.getApplication(), new PostFormRequest(AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getServerUrl(),
                r -> out[0] = r, e -> out[0] = "error", params));
        TestSupport.await(() -> out[0] != null);
        return out[0];
    }

    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null ? null : dialog.findViewById(R.id.title_tv);
        // Returns an empty string when there is no dialog or no title view, so awaits that compare
        // the title never hit null.
        return title == null ? "" : title.getText().toString();
    }

    static void layout(View v) {
        // measure(0, 0) asks for the unspecified size, and the 1000x3000 layout makes a
        // RecyclerView create its child views.
        v.measure(0, 0);
        v.layout(0, 0, 1000, 3000);
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    ActivityNewAdvertise form() {
        ActivityNewAdvertise form = Robolectric.buildActivity(ActivityNewAdvertise.class, new Intent().putExtra("catId", "11")).setup().get();
        TestSupport.await(() -> form.fieldsRecycler.getAdapter() != null);
        return form;
    }

    @Test
    public void postsNewAd() throws Exception {
        prefs.setPlanEnable("on");
        prefs.setMapActive(true);
        // Categories are fetched from the server and stored before the selection screen opens,
        // since the screen reads them from preferences.
        prefs.setCategoriesJson(call("action", "getCategories", "city", "10"));
        ActivitySelectCategory select = Robolectric.buildActivity(ActivitySelectCategory.class).setup().get();
        TestSupport.await(() -> shown(select, R.id.loading_ll) == GONE);
        assertEquals(GONE, shown(select, R.id.message_ll));
        ViewGroup list = select.findViewById(R.id.category_list);
        // The first row is clicked twice to walk down two levels of the category list; the stored
        // ad's second category entry is later checked as term id "101".
        list.getChildAt(0).performClick();
        list.getChildAt(0).performClick();
        ActivityNewAdvertise form = TestSupport.follow(select, ActivityNewAdvertise.class);
        TestSupport.await(() -> form.fieldsRecycler.getAdapter() != null);

        // The district list lives in a dialog and needs a layout pass before its first row can be
        // clicked.
        form.districtButton.performClick();
        ViewGroup districts = ShadowDialog.getLatestDialog().findViewById(R.id.district_list);
        layout(districts);
        districts.getChildAt(0).performClick();
        form.titleInput.setText("Blue Pride");
        form.priceEdit.setText("1200");
        ((EditText) ((ViewGroup) form.fieldsRecycler.getChildAt(1)).getChildAt(1)).setText("2015");

        form.findViewById(R.id.add_image_btn).performClick();
        // The camera option starts an activity, and its result is returned by hand with the bitmap
        // under the "data" extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_card).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        TestSupport.await(() -> form.imagesList.getAdapter().getItemCount() == 1);

        form.locationText.performClick();
        Intent mapIntent = shadowOf(form).getNextStartedActivity();
        // The map picker is built from the form's own intent; its search result moves the camera
        // to 29.6, 52.5, and a map click then picks 35.5, 51.25.
        ActivityMapPicker picker = Robolectric.buildActivity(ActivityMapPicker.class, mapIntent).setup().get();
        picker.findViewById(R.id.map_search_btn).performClick();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("lat", 29.6).putExtra("long", 52.5));
        assertEquals(29.6, picker.mapboxMap.getCameraPosition().target.getLatitude(), 0);
        assertEquals(52.5, picker.mapboxMap.getCameraPosition().target.getLongitude(), 0);
        picker.mapboxMap.click(new LatLng(35.5, 51.25));
        picker.findViewById(R.id.map_done_btn).performClick();
        // Robolectric does not route results between separately built activities, so the picker's
        // result is handed to the form explicitly.
        shadowOf(form).receiveResult(mapIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        form.findViewById(R.id.submit_btn).performClick();
        TestSupport.await(() -> dialogTitle().equals(form.getString(R.string.submitted_successfullyy_)));
        // Confirming the success dialog finishes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(form.isFinishing());
        // The ad is located by taking the ID of the first entry on page 1 of user "1"'s ads.
        String id = new JSONArray(call("action", "getMyPosts", "userId", "1", "page", "1")).getJSONObject(0).getString("ID");
        JSONObject ad = new JSONArray(call("action", "getSinglePostForEdit", "postId", id)).getJSONObject(0);
        assertEquals("Blue Pride", ad.getString("title"));
        assertEquals("1200", ad.getString("price"));
        // The stored latitude is that of the clicked point, 35.5, not the searched 29.6.
        assertEquals("35.5", ad.getString("lat"));
        assertEquals("101", ad.getJSONArray("city_categories").getJSONObject(1).getString("term_id"));
        assertTrue(ad.getString("image_id").length() > 0);
        assertTrue(call("action", "getCatFields", "postId", id).contains("\"value\":\"2015\""));
    }

    @Test
    public void planCheckBranches() {
        // The replies use single quotes, which org.json's parser accepts.
        String plan = "{'status':'true','time':'9','user_plan':{'submit_ad_status':'%s'},'amount':'%s'}";
        // Replies and expected messages are paired by index: an amount of "0" gives ad amount
        // finished, status "no" gives cannot submit, status "false" gives failed data, and amounts
        // "3" and "unlimited" give no message with the plans button hidden.
        String[] replies = {String.format(plan, "yes", "0"), String.format(plan, "no", "5"), "{'status':'false'}",
                String.format(plan, "yes", "3"), String.format(plan, "yes", "unlimited")};
        int[] messages = {R.string.ad_amount_finished, R.string.plan_cant_submit_ad, R.string.failed_getting_user_data, 0, 0};
        for (int i = 0; i < replies.length; i++) {
            ActivitySelectCategory a = Robolectric.buildActivity(ActivitySelectCategory.class).setup().get();
            new UserPlanResponseListener(a).onResponse(replies[i]);
            assertEquals(messages[i] == 0 ? GONE : VISIBLE, shown(a, R.id.plans_btn));
            assertEquals(messages[i] == 0 ? "" : a.getString(messages[i]), text(a, R.id.message_tv));
        }
        ActivitySelectCategory select = Robolectric.buildActivity(ActivitySelectCategory.class).setup().get();
        TestSupport.await(() -> shown(select, R.id.loading_ll) == GONE);
        // A reply that is not JSON shows the error layout; switching to user "2" and retrying
        // fetches that user's plan, which has run out.
        new UserPlanResponseListener(select).onResponse("not json");
        assertEquals(VISIBLE, shown(select, R.id.error_ll));
        prefs.setUserId("2");
        select.findViewById(R.id.retry).performClick();
        TestSupport.await(() -> shown(select, R.id.plans_btn) == VISIBLE);
        assertEquals(select.getString(R.string.plan_time_ended), text(select, R.id.message_tv));
        select.findViewById(R.id.plans_btn).performClick();
        TestSupport.follow(select, PlansActivity.class);
    }

    @Test
    public void imageLimitIsSessionMaxPlusOne() {
        // With a maximum of "1", the picker still opens when one image is present, but with two it
        // does not: the limit is the maximum plus one.
        prefs.setMaxNumImage("1");
        ActivityNewAdvertise form = form();
        GalleryImageAdapter images = (GalleryImageAdapter) form.imagesList.getAdapter();
        images.addImage(bitmap, "", "1");
        form.findViewById(R.id.add_image_btn).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.findViewById(R.id.yes).performClick();
        images.addImage(bitmap, "", "2");
        form.findViewById(R.id.add_image_btn).performClick();
        // The latest dialog is still the earlier picker, so no new picker opened, and a toast
        // reports the maximum.
        assertEquals(picker, ShadowDialog.getLatestDialog());
        assertEquals(form.getString(R.string.maximum_images_selectedd), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formDataRules() {
        // For city "13" the district row is hidden and the premium option shows a price containing
        // "50000".
        prefs.setCityId("13");
        ActivityNewAdvertise form = form();
        assertEquals(GONE, shown(form, R.id.districtLL));
        assertEquals(VISIBLE, form.premiumLayout.getVisibility());
        assertTrue(form.premiumText.getText().toString().contains("50000"));
        for (String price : new String[]{"", "0"}) {
            // An empty price and a price of "0" both hide the premium option.
            new NewAdvertiseResponseListener(form).onResponse("{'districts':[],'fields':[],'premium':{'settedCat':'f','price':'" + price + "'}}");
            assertEquals(GONE, form.premiumLayout.getVisibility());
        }
        // A reply without "fields" shows the error layout; retry reloads, and premium shows again.
        new NewAdvertiseResponseListener(form).onResponse("{'districts':[]}");
        assertEquals(VISIBLE, shown(form, R.id.error_ll));
        form.findViewById(R.id.retry).performClick();
        TestSupport.await(() -> form.premiumLayout.getVisibility() == VISIBLE);
    }
}
