/*
 * Shows ad locations on a full-screen map, with a row of cards, and lets the user filter by city,
 * category, text and picked place. onCreate registers the map token, asks for the map and requests
 * locations at the same time, so either can finish first. loadLocations sets the city fields and
 * fetches. showMap draws markers and cards for each location and needs map to be set already.
 * applyFilters clears the two progress flags and fetches again. A place picked with request code 1
 * stores its name and coordinates and reruns the map-ready callback.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.sytelor.app.charsoogh.adapter.CategorySearchAdapter;
import com.sytelor.app.charsoogh.adapter.CitySearchAdapter;
import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import java.util.List;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// City "-1" and category "false" mean all.
public class ActivityFullWidthMap extends BaseToolbarActivity {
    /**
     * Both names point to the same settings object.
     */
    AppPreferences prefs, preferences;
    MapView mapView;
    MapboxMap map;
    Spinner categorySpinner, citySpinner;
    LinearLayout cardsLayout;
    MapData mapData;
    /**
     * Track whether the current locations have arrived and whether they have been drawn.
     * applyFilters clears both before a new fetch.
     */
    boolean locationsLoaded, markersAdded;
    /**
     * categoryId starts at "false" and filterText at empty. The city fields are set from
     * preferences in onCreate.
     */
    String categoryId = "false", city, cityId, filterCityId, filterText = "", zoomLevel = "";
    /**
     * Null until a place has been picked.
     */
    Double filterLatitude, filterLongitude;

    /**
     * Wraps one JSON string unchanged.
     */
    static class MapData {
        final String json;

        MapData(String json) {
            this.json = json;
        }

        String getJson() {
            return json;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox needs this before the layout with the MapView is inflated, so it comes before
        // setContentView.
        Mapbox.getInstance(this, settings.getMapToken());
        setContentView(R.layout.activity_full_width_map);
        setupToolbar(this, getString(R.string.full_map_title), "");
        prefs = preferences = settings;
        // An empty saved city becomes "-1", so all cities are shown.
        city = cityId = filterCityId = preferences.getCity().length() > 0 ? preferences.getCity() : "-1";
        cardsLayout = findViewById(R.id.map_cards);
        findViewById(R.id.map_filter).setOnClickListener(new FilterDialogClickListener(this));
        findViewById(R.id.map_reload).setOnClickListener(new MapReloadClickListener(this));
        findViewById(R.id.map_search_place).setOnClickListener(new MapPickerClickListener2(this));
        mapView = findViewById(R.id.full_map_view);
        // The map arrives asynchronously, while the location request below is already under way.
        mapView.getMapAsync(new FullWidthMapReadyCallback(this));
        loadLocations(cityId);
    }

    void loadLocations(String city) {
        // An empty argument also becomes "-1". All three city fields end up the same.
        this.city = cityId = filterCityId = city.length() > 0 ? city : "-1";
        General.send(this, new FullMapRequest(this, Request.Method.POST, settings.getServerUrl(),
                new FullMapResponseListener(this), error -> showError(() -> loadLocations(cityId))));
    }

    void applyFilters() {
        locationsLoaded = false;
        markersAdded = false;
        loadLocations(cityId);
    }

    void showMap(JSONArray locations, boolean clear, String source) throws JSONException {
        if (clear) {
            // Removes every marker and card before drawing a new set, so layers don't pile up.
            map.clear();
            cardsLayout.removeAllViews();
        }
        for (int i = 0; i < locations.length(); i++) {
            JSONObject location = locations.getJSONObject(i);
            // Titles are HTML-unescaped. For example, "A &amp; B" becomes "A & B" on both the
            // marker and the card.
            String title = StringEscapeUtils.unescapeHtml4(location.optString("title"));
            // "lat" and "long" are numeric strings. For example, "35.7" and "51.4" place the
            // marker at that point. A non-numeric string throws NumberFormatException, which is
            // not a JSONException.
            map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(location.getString("lat")),
                    Double.parseDouble(location.getString("long")))).title(title));
            TextView card = new TextView(this);
            card.setPadding(24, 16, 24, 16);
            card.setBackgroundColor(0xffffffff);
            // The card shows the title, then the price on a second line. A missing price leaves
            // that line empty.
            card.setText(title + "\n" + location.optString("price"));
            // Each card opens its own ad by its "ID".
            card.setOnClickListener(new AdvertiseClickListener(this, location.getString("ID")));
            cardsLayout.addView(card);
        }
        // Set even when the array was empty.
        markersAdded = true;
    }

    /**
     * Opens a searchable list dialog. The cities flag picks the city adapter and filter, otherwise
     * the category ones. The adapter gets the spinner and the dialog so it can act on them when a
     * row is picked.
     */
    void showSearchDialog(Spinner spinner, List<String[]> rows, boolean cities) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_search_list);
        RecyclerView list = dialog.findViewById(R.id.search_list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        EditText text = dialog.findViewById(R.id.search_list_text);
        if (cities) {
            list.setAdapter(new CitySearchAdapter(rows, spinner, dialog));
            text.addTextChangedListener(new CityFilterWatcher(this, list));
        } else {
            list.setAdapter(new CategorySearchAdapter(rows, spinner, dialog));
            text.addTextChangedListener(new CategoryFilterWatcher(this, list));
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the place picker. A cancelled pick or missing data leaves the filters
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Concatenating with "" turns a missing place_name into the text "null".
            filterText = "" + data.getStringExtra("place_name");
            // Missing coordinates become 0.
            filterLatitude = data.getDoubleExtra("lat", 0);
            filterLongitude = data.getDoubleExtra("long", 0);
            // Runs the ready callback again now that the place filter fields are set.
            mapView.getMapAsync(new FullWidthMapReadyCallback(this));
        }
    }
}
