/*
 * Robolectric tests of price formatting, phone digit normalising and how a settings reply ends up
 * in AppPreferences. The settings test starts a BackendServer and waits for the splash city
 * dialog. It then hands its own reply to SplashSettingsListener and reads the values back through
 * the getters, stopping the server whatever the outcome.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;
import com.sytelor.app.charsoogh.utils.PhoneNormalizer;
import com.sytelor.app.charsoogh.utils.PriceFormatWatcher;

import ir.vitline.app.android.R;

import java.util.Locale;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void priceWatcherGroupsDigitsAndWritesTheLabel() {
        EditText price = new EditText(RuntimeEnvironment.getApplication());
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        price.addTextChangedListener(new PriceFormatWatcher(price, Locale.ENGLISH, 0, label, "Toman"));
        price.setText("1234567");
        assertEquals("1,234,567", price.getText().toString());
        assertEquals("1,234,567 Toman", label.getText().toString());
        // Appending to text that already holds commas still regroups correctly, so separators are
        // not counted as digits.
        price.append("8");
        assertEquals("12,345,678", price.getText().toString());
        // Persian digits come out in the label as grouped ASCII digits.
        price.setText("۲۵۰۰");
        assertEquals("2,500 Toman", label.getText().toString());
        // Empty input leaves the label empty, with no unit.
        price.setText("");
        assertEquals("", label.getText().toString());
    }

    @Test
    public void phoneNormalizerTurnsPersianAndArabicDigitsToAsciiAndDropsSpaces() {
        assertEquals("09120000001", PhoneNormalizer.normalize("۰۹۱۲ ۰۰۰ ۰۰۰۱"));
        assertEquals("09120000001", PhoneNormalizer.normalize(" ٠٩١٢٠٠٠٠٠٠١ "));
    }

    @Test
    public void settingsReachTheScreensUnderTheirGetterNames() throws Exception {
        BackendServer server = TestSupport.startServer();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Waiting for the city dialog means the activity's own settings request has been
            // answered before the test feeds its reply.
            TestSupport.await(() -> splash.dialog != null);
            new SplashSettingsListener(splash).onResponse("{\"color\":\"ab12cd\",\"select_all_default\":\"on\","
                    + "\"date_select_type\":\"human\",\"blog_date_select_type\":\"human\",\"def_lat\":\"1.5\",\"def_long\":\"2.5\",\"zero_price\":\"2, 3\","
                    + "\"cities\":[{\"id\":\"7\",\"name\":\"X\"}]}");
            AppPreferences p = splash.prefs;
            // Categories are stored asynchronously, so the test polls until they hold a JSON
            // array.
            TestSupport.await(() -> p.getCategories().startsWith("[{"));
            assertEquals("ab12cd ab12cd", p.getPrimaryColor() + " " + p.getThemeColor());
            assertEquals("[{\"id\":\"7\",\"name\":\"X\"}]", p.getCitiesJson());
            assertEquals(p.getCitiesJson(), p.getCities());
            // select_all_default on makes the city -1 with the localised all_of name.
            assertEquals("-1", p.getCity());
            assertEquals(splash.getString(R.string.all_of), p.getCityName());
            assertEquals("human", p.getDateFormat());
            assertEquals("1.5 2.5", p.getDefaultLatitude() + " " + p.getLongitude());
            assertEquals("1", new JSONArray(p.getCategories()).getJSONObject(0).getString("id"));
            // zero_price holds "2, 3", so 2 and 3 hide the price while 23 does not: items match
            // whole, despite the space after the comma.
            assertTrue(General.isPriceHidden(splash, "3") && General.isPriceHidden(splash, "2"));
            assertFalse(General.isPriceHidden(splash, "1") || General.isPriceHidden(splash, "23"));
        } finally {
            server.stop();
        }
    }
}
