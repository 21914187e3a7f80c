/*
 * Tests the single-ad screen and the screens it opens (image zoom, advertiser profile, comments,
 * full-screen video, map) against a local server that is started before and stopped after each
 * test. open builds the screen for a post id and waits for the loading layout to hide, which also
 * happens on a load error or a missing ad. Several tests feed replies straight to the screen's
 * response listeners to reach branches the server's data does not cover. Preferences written
 * before open control how the price, date, ad id, plan restrictions and map are shown.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SingleAdTest {
    BackendServer server;
    AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void start() {
        server = TestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static ActivitySingleAdvertise open(String postId) {
        ActivitySingleAdvertise a = Robolectric.buildActivity(ActivitySingleAdvertise.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitySingleAdvertise.class).putExtra("postId", postId)).setup().get();
        // Waiting for the loading layout, not the title, lets error and not-available cases return
        // as well.
        TestSupport.await(() -> a.findViewById(R.id.loading_ll).getVisibility() == View.GONE);
        return a;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * All items are joined with '|', so one contains check covers the whole list; the adapter is
     * awaited first because comments load asynchronously.
     */
    private static String comments(CommentsActivity c) {
        TestSupport.await(() -> c.commentsList.getAdapter() != null);
        ListAdapter list = c.commentsList.getAdapter();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) all.append(list.getItem(i)).append('|');
        return all.toString();
    }

    @Test
    public void adShowsDetailsAndSliderOpensZoom() {
        ActivitySingleAdvertise a = open("1001");
        assertEquals("Toyota Corolla 2018, very clean", text(a.titleTextView));
        // The price text contains 850000000 formatted with the default locale's grouping
        // separators.
        assertTrue(text(a.priceTextView).contains(String.format("%,d", 850000000L)));
        assertEquals(3, a.fieldsRecyclerView.getAdapter().getItemCount());
        a.sliderView.getChildAt(0).performClick();
        PinchZoom z = TestSupport.follow(a, PinchZoom.class);
        assertEquals(3, z.getIntent().getStringArrayListExtra("urls").size());
        // With 3 images starting at index 0, previous wraps to 2 and next wraps back to 0.
        z.findViewById(R.id.zoom_previous).performClick();
        assertEquals(2, z.currentIndex);
        z.findViewById(R.id.zoom_next).performClick();
        assertEquals(0, z.currentIndex);
        // A reply with a single image rebuilds the slider with one page.
        new SingleAdvertiseListener(a).onResponse("{\"postData\":[{\"image\":\"u\"}]}");
        assertEquals(1, a.sliderView.getAdapter().getCount());
    }

    @Test
    public void displayRules() {
        prefs.setNonePrice("Negotiable");
        prefs.setDateSelectType("human");
        prefs.setAdIdShow("no");
        prefs.setZeroPrice("22");
        ActivitySingleAdvertise a = open("1004");
        // For ad 1004 the configured none-price text is shown, the id text is empty because
        // showing it is off, and the human date style ends with "ago".
        assertEquals("Negotiable", text(a.priceTextView));
        assertEquals("", text(a.advertiseIdTextView));
        assertTrue(text(a.dateTextView).endsWith("ago"));
        assertEquals("Negotiable", text(open("1019").priceTextView));
        // Ad 1019 also shows the none-price text, and ad 1013 hides the price altogether; an
        // unknown id shows the not-available layout.
        assertEquals(View.GONE, open("1013").priceTextView.getVisibility());
        assertEquals(View.VISIBLE, open("999999").findViewById(R.id.not_available_ll).getVisibility());
        // Of three fields, B is admin-only and C holds only whitespace, so both are dropped and
        // only A is listed.
        new SingleAdvertiseListener(a).onResponse(("{'postData':[{'fields':[{'name':'A','value':'1','is_only':''},"
                + "{'name':'B','value':'2','is_only':'','only_admin':'yes'},{'name':'C','value':' \\n','is_only':''}]}]}").replace('\'', '"'));
        assertEquals(1, a.fieldsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void planWithoutContactShowsMessage() {
        prefs.setPlanEnable("on");
        prefs.setPlanVisitEnable("on");
        prefs.setUserId("2");
        ActivitySingleAdvertise a = open("1001");
        // With plan and visit checks on, user "2", whose plan has ended, sees the restriction text
        // and no contact button, while user "1" sees the contact button and no restriction.
        assertEquals(a.getString(R.string.plan_time_ended), text(a.restrictionTextView));
        assertEquals(View.GONE, a.contactButton.getVisibility());
        prefs.setUserId("1");
        a = open("1001");
        assertEquals(View.GONE, a.restrictionTextView.getVisibility());
        assertEquals(View.VISIBLE, a.contactButton.getVisibility());
    }

    @Test
    public void contactCallsAndShareSends() {
        ActivitySingleAdvertise a = open("1001");
        a.contactButton.performClick();
        // The contact dialog lists 3 options, and the first one starts a dial intent with the
        // seller's tel: URI.
        assertEquals(3, dialog().getListView().getCount());
        dialog().getListView().performItemClick(null, 0, 0);
        assertEquals("tel:09120000001", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.share_iv).performClick();
        // Sharing wraps its intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void advertiserCardOpensProfileWithAds() {
        ActivitySingleAdvertise a = open("1003");
        // The advertiser's number is masked on the ad card, while the profile shows it in full and
        // lists 14 ads.
        assertEquals("0912XXXX002", text(a.findViewById(R.id.advertiser_name)));
        a.findViewById(R.id.card_profile).performClick();
        UserProfileActivity u = TestSupport.follow(a, UserProfileActivity.class);
        TestSupport.await(() -> u.adsRecyclerView.getAdapter() != null);
        assertEquals("09120000002", text(u.nameTextView));
        assertEquals(14, u.adsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void reportIsSentAndStatusFalseOffersRetry() {
        prefs.setReportFields("[\"Spam\",\"Fraud\"]");
        ActivitySingleAdvertise a = open("1001");
        a.findViewById(R.id.ad_report_btn).performClick();
        // The report list is built from the stored JSON array; row 1 sends "Fraud", and success
        // finishes the screen with a toast.
        dialog().getListView().performItemClick(null, 1, 1);
        TestSupport.await(a::isFinishing);
        assertEquals(a.getString(R.string.your_report_added_successfully), ShadowToast.getTextOfLatestToast());
        ActivitySingleAdvertise b = open("1002");
        // A status of "false" shows the error layout, and retry sends the report again until the
        // screen finishes.
        new ReportResponseListener(b, "Spam").onResponse("{\"status\":\"false\"}");
        assertEquals(View.VISIBLE, b.findViewById(R.id.error_ll).getVisibility());
        b.findViewById(R.id.retry).performClick();
        TestSupport.await(b::isFinishing);
    }

    @Test
    public void commentCarriesRatingOnlyWhenRatingIsOpen() {
        ActivitySingleAdvertise a = open("1001");
        a.ratingButton.performClick();
        // Going through the rating dialog opens comments with the rating bar shown, so the rating
        // of 4 is sent with the comment.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CommentsActivity c = TestSupport.follow(a, CommentsActivity.class);
        assertTrue(comments(c).contains("Is the price negotiable?"));
        c.commentEdit.setText("Rated");
        c.ratingBar.setRating(4);
        c.findViewById(R.id.comment_send).performClick();
        TestSupport.await(() -> c.commentsList.getAdapter().getCount() == 3);
        a.commentsView.performClick();
        CommentsActivity d = TestSupport.follow(a, CommentsActivity.class);
        comments(d);
        // Opening comments from the comments view hides the rating bar, so the rating of 5 set on
        // it is not sent and the comment shows a star with no number.
        assertEquals(View.GONE, d.ratingBar.getVisibility());
        d.ratingBar.setRating(5);
        d.commentEdit.setText("Unrated");
        d.findViewById(R.id.comment_send).performClick();
        TestSupport.await(() -> d.commentsList.getAdapter().getCount() == 4);
        // The first comments screen is reloaded so it lists both new comments before the texts are
        // compared.
        c.loadComments();
        TestSupport.await(() -> c.commentsList.getAdapter().getCount() == 4);
        String all = comments(c);
        assertTrue(all, all.contains("★4\nRated") && all.contains("★\nUnrated"));
    }

    @Test
    public void videoGoesFullScreenAndReturnsPosition() {
        ActivitySingleAdvertise a = open("1005");
        a.videosContainer.getChildAt(0).findViewById(R.id.switch_fullscreen).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The full-screen player is started for result with request code 12.
        assertEquals(12, r.requestCode);
        FullScreenVideoExoplayer v = Robolectric.buildActivity(FullScreenVideoExoplayer.class, r.intent).setup().get();
        v.player.seekTo(7000);
        v.onBackPressed();
        // The result is returned to the ad screen by hand, and its player resumes at the 7000 ms
        // position the full-screen player had reached.
        shadowOf(a).receiveResult(r.intent, shadowOf(v).getResultCode(), shadowOf(v).getResultIntent());
        assertEquals(7000, a.fullScreenPlayer.getCurrentPosition());
    }

    @Test
    public void mapShownOnlyWithLocation() {
        prefs.setMapActive(true);
        prefs.setMapToken("pk.test-token");
        ActivitySingleAdvertise a = open("1001");
        TestSupport.await(() -> a.openMapButton.getVisibility() == View.VISIBLE);
        a.openMapButton.performClick();
        // With the map active and a token set, ad 1001's map button opens a geo: URI at its
        // coordinates, while ad 1002, which has no location, hides the map area.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("geo:35.78,51.42"));
        assertEquals(View.GONE, open("1002").findViewById(R.id.map_all_ll).getVisibility());
    }

    @Test
    public void failedLoadRetries() {
        // With the server down, loading ends in the error layout; after a restart, retry loads the
        // title.
        server.stop();
        ActivitySingleAdvertise a = open("1001");
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_ll).getVisibility());
        server = TestSupport.startServer();
        a.findViewById(R.id.retry).performClick();
        TestSupport.await(() -> text(a.titleTextView).length() > 0);
    }
}
