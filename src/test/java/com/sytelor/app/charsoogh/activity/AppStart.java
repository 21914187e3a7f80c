/*
 * Waits for whichever comes first: a dialog field set on SplashActivity, or an activity that it
 * starts. It then picks the view to draw, either the dialog's decor view or the decor view of that
 * activity rebuilt from its intent and made visible. Native graphics mode and the fixed 360x640 dp
 * xhdpi configuration make the drawn pixels real and fix the window size.
 */
package com.sytelor.app.charsoogh.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command, not a test (surefire's default names skip it): starts the backend stand-in, launches
 *  SplashActivity, follows it to the screen it opens (on a fresh install the city chooser dialog) and saves
 *  that screen to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        // A one-element array lets the await lambda keep the intent it polls;
        // getNextStartedActivity removes the intent from the queue, so it must be saved when first
        // seen.
        Intent[] next = new Intent[1];
        // The assignment only runs while no dialog exists, because || skips it once splash.dialog
        // is set.
        TestSupport.await(() -> splash.dialog != null || (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        View root = splash.dialog != null ? splash.dialog.getWindow().getDecorView() : null;
        String name = "the city chooser";
        if (root == null) {
            // asSubclass throws ClassCastException if the started class is not an Activity.
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches and lays out the window, so the decor view has a real size for
            // the bitmap.
            Activity screen = Robolectric.buildActivity(type, next[0]).setup().visible().get();
            TestSupport.await(() -> true);
            root = screen.getWindow().getDecorView();
            name = type.getSimpleName();
        }
        // Bitmap.createBitmap rejects a zero width or height, so root must already be laid out; at
        // xhdpi (density 2) a full 360x640 dp window is 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // The quality argument is ignored for lossless PNG; the target directory must exist or
            // the stream throws FileNotFoundException.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("started " + name + ", wrote target/start.png");
    }
}
