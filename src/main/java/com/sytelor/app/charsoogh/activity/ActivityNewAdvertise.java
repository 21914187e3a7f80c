/*
 * Form for posting a new ad. onCreate binds the views, fills the email from preferences and shows
 * the location row only when the map is enabled. It then calls loadFormData, which asks the server
 * for "getNewAdData" for this category and city. Gallery picks (request 1) and camera shots (any
 * other code except 14) are JPEG-compressed, Base64-encoded, uploaded, and added to the
 * GalleryImageAdapter with the server's attach_id. submit sends formJson together with those ids.
 * The district dialog, map-picker result and remove dialog fill shared fields (districtId,
 * latitude/longitude, removeIndex) that formJson and confirm later read.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.screens.main.adapters.SearchAdapter;
import classifieds.android.ui.main.adapter.CategoryAdapter;
import common.app.ui.list.adapter.GalleryImageAdapter;

// Paired names (priceEdit/priceInput, imagesList/imagesRecycler, ...) hold one view: the listeners use both.
public class ActivityNewAdvertise extends AppActivity {
    AppPreferences session;
    /**
     * goToUpgrade is recomputed on every submit from premiumEnabled and the premium checkbox.
     */
    boolean pickerOpened, premiumEnabled, goToUpgrade;
    /**
     * districtId, latitude and longitude start empty, so formJson sends "" when the user picks
     * nothing, and showLocation treats an empty latitude as no location chosen.
     */
    String categoryId, districtId = "", latitude = "", longitude = "", premiumPrice, premiumCategory;
    EditText titleInput, contentInput, emailInput, priceInput, priceEdit;
    TextView priceLabel, priceWordsView, districtText, locationText;
    CheckBox showEmailCheck, premiumText;
    RecyclerView fieldsRecycler, imagesRecycler, imagesList;
    View districtButton, districtSelector, premiumLayout;
    /**
     * Position of the image the remove dialog is asking about; set in confirmRemove and read in
     * confirm.
     */
    int removeIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_advertise);
        setupToolbar(this, getString(R.string.post_new_ad), "");
        session = settings;
        categoryId = getIntent().getStringExtra("catId");
        titleInput = findViewById(R.id.title_et);
        contentInput = findViewById(R.id.content_et);
        priceInput = priceEdit = findViewById(R.id.price_et);
        priceLabel = priceWordsView = findViewById(R.id.price_words_tv);
        emailInput = findViewById(R.id.email_et);
        showEmailCheck = findViewById(R.id.show_email_cb);
        districtButton = districtSelector = districtText = findViewById(R.id.districtLL);
        locationText = findViewById(R.id.location_tv);
        premiumLayout = premiumText = findViewById(R.id.premium_cb);
        fieldsRecycler = findViewById(R.id.fields_recycler);
        imagesRecycler = imagesList = findViewById(R.id.images_list);
        imagesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter calls confirmRemove with the tapped image view, whose tag carries its
        // position.
        imagesList.setAdapter(new GalleryImageAdapter(this::confirmRemove));
        emailInput.setText(session.getEmail());
        // The click listener below is set either way; only visibility depends on the map setting.
        locationText.setVisibility(session.isMapEnabled() ? View.VISIBLE : View.GONE);
        locationText.setOnClickListener(new MapPickerClickListener(this));
        findViewById(R.id.add_image_btn).setOnClickListener(new ImagePickerClickListener(this));
        findViewById(R.id.change_category_btn).setOnClickListener(new AdvertiseCategoryClickListener(this));
        findViewById(R.id.cancel_btn).setOnClickListener(new AdvertiseFinishClickListener(this));
        findViewById(R.id.submit_btn).setOnClickListener(v -> submit());
        loadFormData();
    }

    void loadFormData() {
        showLoading();
        // Arguments after the two listeners are key/value pairs: action, catId and city.
        General.send(this, new PostFormRequest(session.getServerUrl(), new NewAdvertiseResponseListener(this), new NewAdvertiseErrorListener(this),
                "action", "getNewAdData", "catId", categoryId, "city", session.getCityId()));
    }

    /**
     * Alias that simply reloads the form data.
     */
    void loadData() {
        loadFormData();
    }

    void showDistrictDialog(List items) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_district);
        RecyclerView list = dialog.findViewById(R.id.district_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SearchAdapter(items, v -> {
            // Each row's tag is a String[] holding the district's term id at index 0 and its
            // display name at index 1.
            String[] district = (String[]) v.getTag();
            setCity(district[0], district[1]);
            dialog.dismiss();
        }));
        // SearchTextWatcher2 does not read its owner.
        ((EditText) dialog.findViewById(R.id.district_search_et)).addTextChangedListener(new SearchTextWatcher2(null, list));
        dialog.show();
    }

    void setCity(String termId, String name) {
        // This id is what formJson sends as "district".
        districtId = termId;
        districtText.setText(name);
    }

    void showLocation() {
        // An empty latitude shows the prompt text; otherwise the label reads "lat, long", for
        // example "35.7, 51.4".
        locationText.setText(latitude.isEmpty() ? getString(R.string.post_choose_location) : latitude + ", " + longitude);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Request code 14 is the map picker result, which carries coordinates as the string extras
        // "lat" and "long".
        if (requestCode == 14) {
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("long");
            showLocation();
            return;
        }
        try {
            // Code 1 decodes the full image from the returned content URI; any other code reads
            // the bitmap in the "data" extra. Any exception, including a null bitmap reaching
            // encodeImage inside uploadImage, ends in the toast below.
            uploadImage(requestCode == 1 ? BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())) : (Bitmap) data.getExtras().get("data"));
        } catch (Exception e) {
            Toast.makeText(this, R.string.post_image_not_read, Toast.LENGTH_SHORT).show();
        }
    }

    void uploadImage(Bitmap bitmap) {
        // The bitmap is re-encoded on each retry, because the retry calls uploadImage again with
        // the same bitmap.
        String image = encodeImage(bitmap);
        showLoading();
        General.send(this, new ImageUploadRequest(this, Request.Method.POST, session.getServerUrl(),
                response -> onImageUploaded(response, bitmap, image), error -> showConnectionError(() -> uploadImage(bitmap)), image));
    }

    void onImageUploaded(String response, Bitmap bitmap, String image) {
        // The progress is hidden before parsing, so it goes away whether or not the response
        // parses.
        hideProgress();
        try {
            ((GalleryImageAdapter) imagesList.getAdapter()).addImage(bitmap, image, new JSONObject(response).get("attach_id").toString());
        } catch (JSONException e) {
            Toast.makeText(this, R.string.post_upload_failed, Toast.LENGTH_SHORT).show();
        }
    }

    static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality 80; NO_WRAP keeps the Base64 text on one line with no newline characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    void confirmRemove(View image) {
        removeIndex = (Integer) image.getTag();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_normal);
        ((TextView) dialog.findViewById(R.id.title_tv)).setText(R.string.post_remove_image);
        DialogOwner owner = new DialogOwner(this);
        dialog.findViewById(R.id.yes).setOnClickListener(new ConfirmDialogListener(owner, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DismissDialogListener(owner, dialog));
        dialog.findViewById(R.id.no).setVisibility(View.VISIBLE);
        dialog.show();
    }

    /**
     * Depends on confirmRemove having stored removeIndex for this dialog.
     */
    void confirm() {
        ((GalleryImageAdapter) imagesList.getAdapter()).removeImage(removeIndex);
    }

    List<String> attachIds() {
        return ((GalleryImageAdapter) imagesList.getAdapter()).getAttachIds();
    }

    JSONObject formJson() {
        // A HashMap is used, so key order in the resulting JSON is not fixed.
        Map<String, Object> json = new HashMap<>();
        json.put("userId", session.getUserId());
        json.put("catId", categoryId);
        json.put("city", session.getCityId());
        json.put("district", districtId);
        json.put("title", titleInput.getText().toString());
        json.put("content", contentInput.getText().toString());
        // Every non-digit is stripped, so "1,250,000 T" becomes "1250000" and a blank field
        // becomes "".
        json.put("price", priceInput.getText().toString().replaceAll("[^0-9]", ""));
        json.put("email", emailInput.getText().toString());
        json.put("show_email", showEmailCheck.isChecked() ? "on" : "off");
        json.put("lat", latitude);
        json.put("long", longitude);
        // With no adapter on the fields list, an empty JSON array is sent.
        json.put("fields", fieldsRecycler.getAdapter() == null ? new JSONArray() : ((CategoryAdapter) fieldsRecycler.getAdapter()).getValues());
        return new JSONObject(json);
    }

    void submit() {
        // Read from the form at send time, so a retry recomputes it.
        goToUpgrade = premiumEnabled && premiumText.isChecked();
        showLoading();
        List<String> ids = attachIds();
        // Attach ids are joined with commas and the first one is sent separately; for example,
        // ["12","15"] gives "12,15" and "12", and an empty list gives "" for both. On error the
        // retry calls submit again, which rebuilds formJson from the current form.
        General.send(this, new PostAdvertiseRequest(this, Request.Method.POST, session.getServerUrl(), new SubmitAdResponseListener(this),
                error -> showConnectionError(this::submit), formJson(), TextUtils.join(",", ids), ids.isEmpty() ? "" : ids.get(0)));
    }
}
