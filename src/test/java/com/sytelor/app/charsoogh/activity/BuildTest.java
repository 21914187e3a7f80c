/*
 * Checks that SplashActivity builds under Robolectric with the app's package name, a
 * server_address on the loopback address, an AppCompat delegate and a content view.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.vitline.app.android.R;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void splashStartsWithTheAppsManifestThemeAndResources() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("ir.vitline.app.android", splash.getPackageName());
        assertEquals("127.0.0.1:8765/api", splash.getString(R.string.server_address));
        assertNotNull(splash.getDelegate());
        assertNotNull(splash.getWindow().getDecorView().findViewById(android.R.id.content));
    }
}
