/*
 * Robolectric tests of sign-in and the profile screen, run against a local BackendServer that
 * setUp starts and tearDown stops. The app's AppPreferences are read to check what a flow stored.
 * The tests cover SMS login with the code the server recorded, rejected phone numbers, a wrong
 * code, and the resend countdown on the main looper's clock. They also cover email login and
 * loading, validating, retrying and saving the profile. A test that stops the server stores the
 * restarted one back in the field, so tearDown stops the running instance.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    BackendServer server;
    AppPreferences prefs;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a view's current text by id; the view must exist and be a TextView or a subclass.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly rather than simulating key input, so the field's text watchers still
     * run.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Polls until the latest toast has exactly this text; only the most recent toast is compared.
     */
    static void awaitToast(String s) {
        TestSupport.await(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the code screen without going through LoginActivity; loginMode is passed as the string
     * "true", not a boolean.
     */
    static ActivityVerifySms verifyScreen(String phone) {
        return Robolectric.buildActivity(ActivityVerifySms.class, new Intent().putExtra("phone", phone).putExtra("loginMode", "true")).setup().get();
    }

    @Test
    public void smsLoginThenProfileEdit() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The number is typed in Persian digits, while the lookups below use ASCII digits, so the
        // login path must normalize it.
        type(login, R.id.phone_et, "۰۹۱۲۰۰۰۰۰۰۱");
        login.findViewById(R.id.send_code_btn).performClick();
        ActivityVerifySms verify = TestSupport.follow(login, ActivityVerifySms.class);
        // Uses whatever code the server recorded for the ASCII number, so no fixed code is needed.
        type(verify, R.id.code_et, server.lastSmsCode("09120000001"));
        verify.findViewById(R.id.verify_btn).performClick();
        // A correct code must start MainActivity and store user id 1 and the ASCII phone.
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted(verify).getComponent().getClassName());
        assertEquals("1", prefs.getUserId());
        assertEquals("09120000001", prefs.getPhone());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Profile fields fill in asynchronously from the server, so the test waits for the loaded
        // first name before reading the location and map row.
        TestSupport.await(() -> text(profile, R.id.first_name_et).equals("Ali"));
        assertEquals("35.7575, 51.4099", text(profile, R.id.location_tv));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.selectMapLL).getVisibility());
        type(profile, R.id.display_name_et, "Ali R.");
        profile.findViewById(R.id.save_btn).performClick();
        awaitToast(profile.getString(R.string.account_profile_saved));
        // A new screen instance must show the saved display name, so the change outlives the first
        // screen.
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestSupport.await(() -> text(again, R.id.display_name_et).equals("Ali R."));
    }

    @Test
    public void phoneRule() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Two ten-digit forms, one without the leading zero and one with it. Each must set the
        // incorrect_number error on the field and leave the loading row hidden.
        for (String phone : new String[]{"9120000001", "0912000000"}) {
            type(login, R.id.phone_et, phone);
            login.findViewById(R.id.send_code_btn).performClick();
            assertEquals(login.getString(R.string.incorrect_number), ((TextView) login.findViewById(R.id.phone_et)).getError().toString());
            assertEquals(View.GONE, login.findViewById(R.id.loading_ll).getVisibility());
        }
    }

    @Test
    public void wrongCodeShowsFailure() {
        ActivityVerifySms verify = verifyScreen("09120000002");
        type(verify, R.id.code_et, "1");
        verify.findViewById(R.id.verify_btn).performClick();
        // The expected toast is the registeration_failed string, then " : ", a newline and the
        // server's message.
        awaitToast(verify.getString(R.string.registeration_failed) + " : \nThe code is wrong.");
        assertEquals("", prefs.getUserId());
    }

    @Test
    public void resendCountdown() {
        ActivityVerifySms verify = verifyScreen("09120000002");
        TextView resend = verify.findViewById(R.id.resend_tv);
        // The looper clock is advanced by hand: after 59 of 60 seconds, 1 remains and the control
        // stays disabled until the count ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("Send again in 1 seconds", resend.getText().toString());
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(verify.getString(R.string.click_here_for_resend), resend.getText().toString());
        // Resending restarts the count at 60 and shows new_code_sent; one more second gives 59.
        resend.performClick();
        assertEquals("Send again in 60 seconds", resend.getText().toString());
        awaitToast(verify.getString(R.string.new_code_sent));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Send again in 59 seconds", resend.getText().toString());
    }

    @Test
    public void emailLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone field also takes an email address, which the email_login_btn path sends with
        // password_et.
        type(login, R.id.phone_et, "user@example.com");
        type(login, R.id.password_et, "wrong");
        login.findViewById(R.id.email_login_btn).performClick();
        // A wrong password shows the server's message and stores no user; the right one stores
        // user id 1 and the address as username.
        awaitToast("Wrong email or password.");
        assertEquals("", prefs.getUserId());
        type(login, R.id.password_et, "secret");
        login.findViewById(R.id.email_login_btn).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted(login).getComponent().getClassName());
        assertEquals("1", prefs.getUserId());
        assertEquals("user@example.com", prefs.getUsername());
    }

    @Test
    public void profileEmailCheckAndRetry() {
        // Acts as user 2 through the preference alone, then opens the profile while the server is
        // down, so the first load fails and shows error_ll.
        prefs.setUserId("2");
        server.stop();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestSupport.await(() -> profile.findViewById(R.id.error_ll).getVisibility() == View.VISIBLE);
        // Stored back in the field so tearDown stops the restarted server.
        server = TestSupport.startServer();
        profile.findViewById(R.id.retry).performClick();
        TestSupport.await(() -> text(profile, R.id.first_name_et).equals("Sara"));
        // An incomplete address blocks saving with a toast and leaves the loading row hidden.
        type(profile, R.id.email_et, "sara@");
        type(profile, R.id.first_name_et, "X");
        profile.findViewById(R.id.save_btn).performClick();
        awaitToast(profile.getString(R.string.please_enter_your_email_correctly));
        assertEquals(View.GONE, profile.findViewById(R.id.loading_ll).getVisibility());
        // An empty email is accepted and saved as empty, together with the new first name.
        type(profile, R.id.email_et, "");
        profile.findViewById(R.id.save_btn).performClick();
        awaitToast(profile.getString(R.string.account_profile_saved));
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestSupport.await(() -> text(again, R.id.first_name_et).equals("X"));
        assertEquals("", text(again, R.id.email_et));
    }
}
