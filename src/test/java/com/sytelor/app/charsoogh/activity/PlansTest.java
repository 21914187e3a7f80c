/*
 * Tests the plans screen and the ad-upgrade screen against a local server as user "1". Purchases
 * are simulated through static test hooks on BillingHelper and PurchaseHelper, which tearDown
 * resets to null so a purchase set in one test does not carry into the next. Helpers open the
 * plans screen and wait for an exact status text, open the upgrade screen for post "1001" as a new
 * ad, register the store package with the package manager, press a plan row's choose button after
 * laying out the list, and build a plans reply whose user_plan is a JSON string nested inside
 * userData.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import appbase.shared.common.core.billing.BillingHelper;

import com.sytelor.app.charsoogh.billing.PurchaseHelper;
import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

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
public class PlansTest {
    BackendServer server;
    AppPreferences prefs;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId("1");
    }

    @After
    public void tearDown() {
        server.stop();
        // The purchase hooks are static, so they must be cleared even when a test fails.
        BillingHelper.setTestPurchase(null);
        PurchaseHelper.setTestPurchase(null);
    }

    static void awaitToast(String s) {
        TestSupport.await(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    static PlansActivity plans(String status) {
        PlansActivity a = Robolectric.buildActivity(PlansActivity.class).setup().get();
        // The wait matches the whole status text, so each caller must pass the exact expected
        // string.
        TestSupport.await(() -> status(a).equals(status));
        return a;
    }

    static String status(PlansActivity a) {
        return ((TextView) a.findViewById(R.id.plan_status)).getText().toString();
    }

    static UpgradeActivity upgrade() {
        return Robolectric.buildActivity(UpgradeActivity.class, new Intent().putExtra("postId", "1001").putExtra("is_new", true)).setup().get();
    }

    static void installStore() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.farsitel.bazaar";
        // Installing this package is what lets billing start on the plans screen; without it
        // billingHelper stays null.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void choose(PlansActivity a, int row) {
        // Without a layout pass, findViewHolderForAdapterPosition returns null for the row.
        a.plansRecycler.measure(0, 0);
        a.plansRecycler.layout(0, 0, 1000, 5000);
        a.plansRecycler.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.choose_btn).performClick();
    }

    static String reply(String time, String submit, String amount) throws Exception {
        return new JSONObject().put("plans", "[]").put("userData", new JSONObject().put("time", time).put("token", "t")
                .put("user_plan", new JSONObject().put("submit_ad_status", submit).toString()).put("amount", amount)).toString();
    }

    @Test
    public void plansAndUnpaidUpgrade() {
        // User "1" has 19 days and 17 ads left, so the buy card shows along with 3 plans.
        PlansActivity a = plans("19 days left in your plan\n17 ads left");
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_if_buy).getVisibility());
        assertEquals(3, a.plansRecycler.getAdapter().getItemCount());
        // Choosing row 1 ends with an unpaid toast, and row 0 with the success toast.
        choose(a, 1);
        awaitToast("The payment was not made (unpaid).");
        choose(a, 0);
        awaitToast(a.getString(R.string.your_plan_successfully_done));

        UpgradeActivity u = upgrade();
        assertEquals(View.VISIBLE, u.findViewById(R.id.new_ad_tv).getVisibility());
        u.findViewById(R.id.pay_btn).performClick();
        // Confirming the dialog starts a page whose data is the local server's pay URL for post
        // "1001".
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent page = TestSupport.awaitStarted(u);
        assertEquals("http://127.0.0.1:" + server.port() + "/pay?postId=1001", page.getDataString());
    }

    @Test
    public void statusBranchesAndFalseRetry() throws Exception {
        prefs.setUserId("2");
        PlansActivity a = plans("You have no plan.");
        assertEquals(View.GONE, a.findViewById(R.id.card_if_buy).getVisibility());
        PlansResponseListener listener = new PlansResponseListener(a);
        // A time of "0" reads as less than a day, and "unlimited" as unlimited ads; with submit
        // "no", the ads line is replaced by the not-allowed text even though the amount is "3".
        listener.onResponse(reply("0", "yes", "unlimited"));
        assertEquals("Less than a day left in your plan\nUnlimited ads left", status(a));
        listener.onResponse(reply("5", "no", "3"));
        assertEquals("5 days left in your plan\nYour plan does not allow posting ads.", status(a));
        // A bare "false" reply shows the error layout, and retry reloads the real status of user
        // "2".
        listener.onResponse("false");
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_ll).getVisibility());
        a.findViewById(R.id.retry).performClick();
        TestSupport.await(() -> status(a).equals("You have no plan."));
    }

    @Test
    public void billingStartsOnlyWithStore() {
        prefs.setUserId("2");
        prefs.setPaymentMethod("bazaar");
        BillingHelper.setTestPurchase("plan_gold");
        // Even with a test purchase set and payment by the store, no billing helper is created
        // until the store package is installed.
        assertNull(plans("You have no plan.").billingHelper);
        installStore();
        assertNotNull(plans("You have no plan.").billingHelper);
        awaitToast("The payment was not made (unpaid).");
    }

    @Test
    public void consumedPurchaseReportsItsFlag() {
        prefs.setPaymentMethod("bazaar");
        prefs.setSkuFeatured("featured_ad");
        installStore();
        PurchaseHelper.setTestPurchase("featured_ad");
        UpgradeActivity u = upgrade();
        u.findViewById(R.id.featured_rb).performClick();
        // The server is stopped so reporting the consumed featured purchase fails and the error
        // layout shows.
        server.stop();
        u.findViewById(R.id.pay_btn).performClick();
        TestSupport.await(() -> u.findViewById(R.id.error_ll).getVisibility() == View.VISIBLE);
        View retry = u.findViewById(R.id.retry);
        // The retry button's listener chain is followed down to its PendingUpgrade, which records
        // "yes" for the second SKU flag and nothing for the first.
        PendingUpgrade pending = ((UpgradeRetryRunnable) ((RunnableClickListener) shadowOf(retry).getOnClickListener()).action).pending;
        assertEquals("yes", pending.secondSkuFlag);
        assertNull(pending.firstSkuFlag);
        server = TestSupport.startServer();
        retry.performClick();
        // After a restart, retry reports again, and the toast says "unpaid".
        awaitToast("unpaid");
    }

    @Test
    public void couponAndPaymentReplies() {
        UpgradeActivity u = upgrade();
        u.findViewById(R.id.pay_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Applying an empty coupon keeps the dialog open and does not show the loading layout.
        dialog.findViewById(R.id.card_apply).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, u.findViewById(R.id.loading_ll).getVisibility());

        UpgradePaymentListener listener = new UpgradePaymentListener(u);
        // A state of "true" gives the success toast and "false" the connection-problem toast;
        // neither reply starts an activity, not even for the returned URL.
        listener.onResponse("{\"state\":\"true\",\"url\":\"http://x/my-account/\"}");
        assertEquals(u.getString(R.string.success_payment), ShadowToast.getTextOfLatestToast());
        listener.onResponse("{\"state\":\"false\"}");
        assertEquals(u.getString(R.string.connection_problem), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(u).getNextStartedActivity());
    }
}
