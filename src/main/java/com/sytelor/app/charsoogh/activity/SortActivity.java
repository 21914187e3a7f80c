/*
 * Filter screen for ad lists. It is opened with the current filters as string extras and lets the
 * user change featured, image, price range, cities, district and per-category fields, returning
 * them as result extras. onCreate fills the controls from the extras and the cached city list.
 * loadFields then fetches the category's fields and districts, and showFields builds the district
 * spinner and one EditText per field. The chosen city ids are shared by showCityDialog, its
 * listeners (through applySelectedCities) and showCities, and returnResult saves them to settings
 * before finishing.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.adapter.FieldRowAdapter;
import com.sytelor.app.charsoogh.utils.General;

import common.app.ui.list.adapter.CitySelectionAdapter;

import ir.vitline.app.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SortActivity extends AppActivity {
    CheckBox featuredBox, imageBox;
    EditText minPriceEdit, maxPriceEdit;
    TextView citiesText;
    Spinner districtSpinner;
    LinearLayout fieldsLayout;
    /**
     * Each entry is {id, name} from the cached cities JSON, kept in that order and filled once in
     * onCreate.
     */
    final List<String[]> cities = new ArrayList<>();
    /**
     * Ids of the chosen cities; an empty list means all cities. applySelectedCities swaps in a
     * whole new list.
     */
    List<String> selectedCities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
        setupToolbar(this, getString(R.string.sort_title), "");
        featuredBox = findViewById(R.id.sort_featured);
        imageBox = findViewById(R.id.sort_has_image);
        minPriceEdit = findViewById(R.id.sort_min_price);
        maxPriceEdit = findViewById(R.id.sort_max_price);
        citiesText = findViewById(R.id.sort_cities);
        districtSpinner = findViewById(R.id.sort_district);
        fieldsLayout = findViewById(R.id.sort_fields);
        // Featured is checked only for the exact string "true", while the image box is checked for
        // any non-null hasThumb value.
        featuredBox.setChecked("true".equals(getIntent().getStringExtra("featured")));
        imageBox.setChecked(getIntent().getStringExtra("hasThumb") != null);
        // A missing price extra gives null, which leaves the field empty.
        minPriceEdit.setText(getIntent().getStringExtra("min_price"));
        maxPriceEdit.setText(getIntent().getStringExtra("max_price"));
        // A malformed cities cache is only logged. The list then holds whatever cities were parsed
        // before the error, possibly none.
        try {
            JSONArray array = new JSONArray(settings.getCitiesJson());
            for (int i = 0; i < array.length(); i++) {
                cities.add(new String[]{array.getJSONObject(i).get("id").toString(), array.getJSONObject(i).get("name").toString()});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (String[] city : cities) {
            // The city setting may hold several ids joined by commas. Wrapping both sides in
            // commas makes this a whole-id match: for example "3,12" becomes ",3,12,", which
            // contains ",12," but not ",1,".
            if (("," + settings.getCityId() + ",").contains("," + city[0] + ",")) selectedCities.add(city[0]);
        }
        showCities();
        citiesText.setOnClickListener(v -> showCityDialog());
        findViewById(R.id.sort_apply).setOnClickListener(v -> returnResult());
        loadFields();
    }

    /**
     * Requests the fields and districts for the category extra, sending an empty catId when no
     * category was given. A failed request goes to SortErrorListener.
     */
    void loadFields() {
        showLoading();
        String category = getIntent().getStringExtra("category");
        General.send(this, new PostFormRequest(settings.getServerUrl(), this::showFields, new SortErrorListener(this),
                "action", "getCatFields", "catId", category == null ? "" : category, "city", settings.getCityId()));
    }

    /**
     * Builds the district choices and the field editors from the server answer. A missing key or
     * bad JSON shows the retry dialog instead.
     */
    void showFields(String response) {
        hideLoading();
        try {
            JSONObject data = new JSONObject(response);
            List<String[]> rows = new ArrayList<>();
            // Row 0 is the all-districts choice with an empty id, which returnResult treats as no
            // district filter.
            rows.add(new String[]{"", getString(R.string.sort_all_districts)});
            // Index in rows of the district to preselect. It stays 0 when the districtId extra
            // matches none.
            int selected = 0;
            JSONArray districts = data.getJSONArray("districts");
            for (int i = 0; i < districts.length(); i++) {
                // Only districts under the entry whose id equals the city setting are offered.
                // With a setting such as "3,12", neither an id "3" nor "12" is equal to it, so
                // only row 0 is left.
                if (!districts.getJSONObject(i).getString("id").equals(settings.getCityId())) continue;
                JSONArray children = districts.getJSONObject(i).getJSONArray("children");
                for (int j = 0; j < children.length(); j++) {
                    JSONObject district = children.getJSONObject(j);
                    rows.add(new String[]{district.getString("id"), district.getString("title")});
                    // rows.size() - 1 is the index of the row just added. For example, the second
                    // district found gets index 2, because row 0 is the all-districts row.
                    if (district.getString("id").equals(getIntent().getStringExtra("districtId"))) selected = rows.size() - 1;
                }
            }
            districtSpinner.setAdapter(new FieldRowAdapter(this, R.layout.fields_row, rows));
            districtSpinner.setSelection(selected);
            JSONObject chosen = new JSONObject();
            // The fields_data extra is a JSON array of {id, value} objects, the same form that
            // returnResult writes. A missing extra counts as an empty array.
            JSONArray given = new JSONArray(getIntent().getStringExtra("fields_data") == null ? "[]" : getIntent().getStringExtra("fields_data"));
            // Turned into an id-to-value map so each field below can look up its earlier value;
            // for a repeated id, the last value wins.
            for (int i = 0; i < given.length(); i++) chosen.put(given.getJSONObject(i).getString("id"), given.getJSONObject(i).getString("value"));
            JSONArray fields = data.getJSONArray("fields");
            for (int i = 0; i < fields.length(); i++) {
                EditText field = new EditText(this);
                // The field id is kept in the view's tag, where returnResult reads it back to pair
                // it with the typed text.
                field.setTag(fields.getJSONObject(i).getString("id"));
                field.setHint(fields.getJSONObject(i).getString("name"));
                // optString gives empty text for a field that has no earlier value.
                field.setText(chosen.optString((String) field.getTag()));
                fieldsLayout.addView(field);
            }
        } catch (JSONException e) {
            // A parse failure takes the same retry route as a failed request: RetrySortRunnable
            // calls loadFields through the SortErrorListener's activity.
            showRetryDialog(new RetrySortRunnable(new SortErrorListener(this)));
        }
    }

    /**
     * Shows the city picker: a list of every city, marked from selectedCities, and a search box
     * whose suggestions are the city names in cities order. The text watcher, the item listener
     * and the confirm listener all get the recycler so they can act on that list.
     */
    void showCityDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_sort_cities);
        RecyclerView recycler = dialog.findViewById(R.id.sort_city_rv);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new CitySelectionAdapter(cities, selectedCities));
        List<String> names = new ArrayList<>();
        for (String[] city : cities) names.add(city[1]);
        AutoCompleteTextView search = dialog.findViewById(R.id.sort_city_search);
        search.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, names));
        search.addTextChangedListener(new SearchTextWatcher(this, recycler));
        search.setOnItemClickListener(new SortItemClickListener(this, cities, recycler, search));
        dialog.findViewById(R.id.sort_city_confirm).setOnClickListener(new SortConfirmClickListener(this, recycler, dialog));
        dialog.show();
    }

    /**
     * Lets the dialog's listeners store a new city selection and refresh the label.
     */
    void applySelectedCities(List<String> cityIds) {
        selectedCities = cityIds;
        showCities();
    }

    /**
     * The label lists the selected names in cities order, not in the order they were picked. With
     * none selected it shows the all-of text.
     */
    void showCities() {
        List<String> names = new ArrayList<>();
        for (String[] city : cities) {
            if (selectedCities.contains(city[0])) names.add(city[1]);
        }
        citiesText.setText(names.isEmpty() ? getString(R.string.all_of) : TextUtils.join(", ", names));
    }

    void returnResult() {
        // No selection is saved as "-1"; otherwise the ids are joined with commas, the form that
        // the comma check in onCreate matches against.
        settings.setCityId(selectedCities.isEmpty() ? "-1" : TextUtils.join(",", selectedCities));
        // The label as shown is saved as the city name, so either the all-of text or a comma list
        // of names is stored.
        settings.setCityName(citiesText.getText().toString());
        Intent data = new Intent();
        // Each filter is added only when set, so an unset filter shows up as a missing extra. The
        // extra names and values match what onCreate reads back.
        if (featuredBox.isChecked()) data.putExtra("featured", "true");
        if (imageBox.isChecked()) data.putExtra("hasThumb", "yes");
        if (minPriceEdit.getText().length() > 0) data.putExtra("min_price", minPriceEdit.getText().toString());
        if (maxPriceEdit.getText().length() > 0) data.putExtra("max_price", maxPriceEdit.getText().toString());
        // The spinner's rows are {id, title} arrays, so element 0 is the district id, which is
        // empty for the all-districts row.
        String districtId = ((String[]) districtSpinner.getSelectedItem())[0];
        if (districtId.length() > 0) data.putExtra("districtId", districtId);
        JSONArray fields = new JSONArray();
        for (int i = 0; i < fieldsLayout.getChildCount(); i++) {
            EditText field = (EditText) fieldsLayout.getChildAt(i);
            // Empty fields are left out; the id is the tag set in showFields.
            if (field.getText().length() > 0) fields.put(new JSONObject(Map.of("id", field.getTag(), "value", field.getText().toString())));
        }
        if (fields.length() > 0) data.putExtra("fields_data", fields.toString());
        // These extras are copied back unchanged whenever they are present.
        for (String key : new String[]{"category", "search_item", "search"}) {
            if (getIntent().getStringExtra(key) != null) data.putExtra(key, getIntent().getStringExtra(key));
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
