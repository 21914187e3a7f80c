/*
 * Main screen that hosts fragments in one container, switched by a bottom bar. At start, the home
 * tab is opened by simulating its click and an emulator check runs. The city pickers store the
 * chosen city in preferences and refresh the toolbar subtitle with its name. When opened for a new
 * ad, they then go on to category selection.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.device.emulator.check.EmulatorDetector;
import classifieds.android.ui.main.fragment.HomeFragment;
import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends BaseToolbarActivity {
    AppPreferences prefs, session;
    View bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // prefs, session and settings are one and the same object.
        prefs = session = settings;
        setupToolbar(this, settings.getAppName(), settings.getCityName());
        bottomBar = findViewById(R.id.bottom_bar);
        bottomBar.findViewById(R.id.home_image).setOnClickListener(new HomeButtonClickListener(this, new HomeFragment()));
        bottomBar.findViewById(R.id.cat_iv).setOnClickListener(new CatButtonClickListener(this));
        bottomBar.findViewById(R.id.third_button_iv).setOnClickListener(new ThirdButtonClickListener(this));
        bottomBar.findViewById(R.id.setting_iv).setOnClickListener(new SettingClickListener(this));
        bottomBar.findViewById(R.id.new_ad_iv).setOnClickListener(new NewAdClickListener(this));
        // performClick runs the home listener as if tapped, so the first screen is whatever that
        // listener shows.
        bottomBar.findViewById(R.id.home_image).performClick();
        EmulatorDetector.with(this).detect(new EmulatorCheckCallback(this));
    }

    public void showFragment(Fragment fragment, String tag) {
        // replace removes any fragment already in the container. commit is asynchronous, so the
        // fragment is not yet attached when this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment, tag).commit();
    }

    /**
     * Greys the four tab icons, then tints the active one with the primary color. new_ad_iv is not
     * in the list, so it keeps its own tint.
     */
    void deactiveAll(ImageView active) {
        for (int id : new int[]{R.id.home_image, R.id.cat_iv, R.id.third_button_iv, R.id.setting_iv}) {
            ((ImageView) bottomBar.findViewById(id)).setColorFilter(Color.GRAY);
        }
        // The color is stored without "#": "3F51B5" becomes "#3F51B5". parseColor throws on a
        // malformed value.
        active.setColorFilter(Color.parseColor("#" + settings.getPrimaryColor()));
    }

    void showCitySelector(JSONArray cities, boolean withAll, String tag) throws JSONException {
        CityChooser.show(this, cities, withAll, prefs, () -> {
            setupToolbar(this, settings.getAppName(), settings.getCityName());
            // Only the tag "newad" goes on to ActivitySelectCategory; any other tag just refreshes
            // the toolbar.
            if (tag.equals("newad")) startActivity(new Intent(this, ActivitySelectCategory.class));
        });
    }

    /**
     * showCityPicker and showCityDialog both just forward to showCitySelector.
     */
    void showCityPicker(JSONArray cities, boolean withAll, String tag) throws JSONException { showCitySelector(cities, withAll, tag); }

    void showCityDialog(JSONArray cities, boolean withAll, String tag) throws JSONException { showCitySelector(cities, withAll, tag); }
}
