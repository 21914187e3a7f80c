/*
 * await is the polling loop the other helpers build on: awaitStarted waits for the next started
 * intent and follow builds the expected activity from it, so all share its 15 second limit.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sytelor.app.charsoogh.utils.AppPreferences;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** Starts the backend stand-in for one test and drives the main looper while Volley answers. */
class TestSupport {
    static BackendServer startServer() {
        BackendServer server = BackendServer.start(0);
        // The address has no scheme: host, port and the /api path.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setServer("127.0.0.1:" + server.port() + "/api");
        return server;
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked only after the condition, so the condition is always tested
            // at least once.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Intent awaitStarted(Activity from) {
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda, since getNextStartedActivity
        // removes it from the queue.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = awaitStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
