/*
 * Robolectric tests of the blog list and single-post screens against a local BackendServer started
 * for each test. The tests read the activities' fields (adapter, paging state, players and text
 * views) directly. They check the first page and opening a post, paging that stops after a short
 * page, and hiding absent media. They also check retrying after an unreadable reply or a network
 * failure, and restoring a video position returned from fullscreen.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.vitline.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BlogTest {
    BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens a post by its slug extra and waits until loading_ll is hidden, which happens after
     * both success and error.
     */
    static ActivitySingleBlog post(String slug) {
        ActivitySingleBlog a = Robolectric.buildActivity(ActivitySingleBlog.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivitySingleBlog.class).putExtra("slug", slug)).setup().get();
        TestSupport.await(() -> a.findViewById(R.id.loading_ll).getVisibility() == View.GONE);
        return a;
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void blogListsPostsAndOpensOne() {
        ActivityBlog blog = Robolectric.buildActivity(ActivityBlog.class).setup().get();
        // Rows appear only after the first page arrives, so the test waits for an attached child
        // before checking the page size of 10.
        TestSupport.await(() -> blog.recyclerView.getChildCount() > 0);
        assertEquals(10, blog.blogAdapter.getItemCount());
        ViewGroup categories = blog.findViewById(R.id.blog_categories);
        assertEquals("Guides", ((TextView) categories.getChildAt(1)).getText().toString());
        TextView first = blog.recyclerView.getChildAt(0).findViewById(R.id.blog_row_title);
        assertEquals("Welcome to Charsoogh", first.getText().toString());
        blog.recyclerView.getChildAt(0).performClick();
        // The tap on the first row must start ActivitySingleBlog, which TestSupport.follow returns
        // for the checks below.
        ActivitySingleBlog post = TestSupport.follow(blog, ActivitySingleBlog.class);
        TestSupport.await(() -> post.titleText.getText().length() > 0);
        assertEquals("Welcome to Charsoogh", post.titleText.getText().toString());
        assertTrue(post.descriptionText.getText().toString().startsWith("Charsoogh is now open in four cities."));
        assertEquals("541 visits", post.visitsText.getText().toString());
        assertTrue(shown(post, R.id.image_card));
    }

    @Test
    public void aShortPageEndsPaging() {
        ActivityBlog blog = Robolectric.buildActivity(ActivityBlog.class).setup().get();
        TestSupport.await(() -> blog.blogAdapter != null);
        assertEquals(false, blog.reachedEnd);
        // Scrolling to index 10, one past the ten loaded rows, requests page 2. It brings 2 posts,
        // fewer than a full page, so the total becomes 12 and reachedEnd turns true.
        blog.recyclerView.scrollToPosition(10);
        TestSupport.await(() -> blog.blogAdapter.getItemCount() == 12 && !blog.isLoading);
        assertTrue(blog.reachedEnd);
        // With reachedEnd set, scrolling to the end must not load again, so page stays 2.
        blog.recyclerView.scrollToPosition(12);
        TestSupport.await(() -> true);
        assertEquals(2, blog.page);
    }

    @Test
    public void postWithoutImageOrVideoHidesThemAndTitlesTheToolbar() {
        ActivitySingleBlog a = post("plans-explained");
        assertEquals(View.GONE, a.findViewById(R.id.image_card).getVisibility());
        assertEquals(View.GONE, a.videosSection.getVisibility());
        assertEquals("Plans explained", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void unreadableReplyOrNetworkErrorOffersARetry() {
        // An unknown slug gives an unreadable reply, which shows the error row.
        ActivitySingleBlog a = post("no-such-post");
        assertTrue(shown(a, R.id.error_ll));
        server.stop();
        // Retry loads using the activity's slug field, so changing it points the retry at a real
        // post; with the server stopped the retry still fails.
        a.slug = "plans-explained";
        a.findViewById(R.id.retry).performClick();
        TestSupport.await(() -> shown(a, R.id.error_ll));
        // Stored back in the field so tearDown stops the restarted server.
        server = TestSupport.startServer();
        a.findViewById(R.id.retry).performClick();
        TestSupport.await(() -> "Plans explained".equals(a.titleText.getText().toString()));
    }

    @Test
    public void fullscreenReturnResumesAtTheReturnedPosition() {
        ActivitySingleBlog a = post("welcome-to-charsoogh");
        // This post has one video, so exactly one player exists.
        assertEquals(1, a.players.size());
        a.videosContainer.findViewById(R.id.switch_fullscreen).performClick();
        ShadowActivity.IntentForResult full = shadowOf(a).getNextStartedActivityForResult();
        // Fullscreen is started for result with request code 12 and the video's URL in the url
        // extra.
        assertEquals(12, full.requestCode);
        assertTrue(full.intent.getStringExtra("url").endsWith("/video/welcome.mp4"));
        // A RESULT_OK reply with seek 4200, a long in milliseconds like ExoPlayer positions, must
        // move the first player to 4200.
        shadowOf(a).receiveResult(full.intent, Activity.RESULT_OK, new Intent().putExtra("seek", 4200L));
        assertEquals(4200, a.players.get(0).getCurrentPosition());
    }
}
