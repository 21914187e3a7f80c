/*
 * Edits the user's profile. loadProfile fetches it through ProfileResponseListener, and listeners
 * handle the map toggle, location picking and avatar removal. saveProfile posts every field along
 * with the location and avatar state. Picks come back in onActivityResult: code 14 carries the
 * chosen coordinates, and code 15 an image, which is scaled down, encoded and shown. A save shows
 * a toast only on status true; any other reply or a network error offers to retry.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

import org.json.JSONObject;

public class ProfileActivity extends AppActivity {
    /**
     * emailEdit/emailInput and avatarView/profileImage are pairs of names for the same views,
     * assigned together in onCreate.
     */
    EditText emailEdit, emailInput;
    EditText firstNameEdit, lastNameEdit, displayNameEdit, addressEdit, descriptionEdit;
    CheckBox mapCheckBox;
    ImageView avatarView, profileImage;
    // "unchanged" keeps the server's avatar, "" removes it, anything else is a new JPEG in base64.
    String avatarState = "";
    /**
     * Empty strings mean no location: refreshMap then shows the not-set text, and saveProfile
     * sends them empty.
     */
    String latitude = "", longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setupToolbar(this, getString(R.string.account_profile_title), "");
        emailInput = emailEdit = findViewById(R.id.email_et);
        firstNameEdit = findViewById(R.id.first_name_et);
        lastNameEdit = findViewById(R.id.last_name_et);
        displayNameEdit = findViewById(R.id.display_name_et);
        addressEdit = findViewById(R.id.address_et);
        descriptionEdit = findViewById(R.id.description_et);
        mapCheckBox = findViewById(R.id.map_cb);
        profileImage = avatarView = findViewById(R.id.avatar_iv);

        mapCheckBox.setOnCheckedChangeListener(new MapToggleListener(this));
        findViewById(R.id.select_location_btn).setOnClickListener(new ProfileMapPickerClickListener(this));
        findViewById(R.id.remove_iv).setOnClickListener(new RemoveImageClickListener(this));
        // Request code 15 marks the avatar pick, and onActivityResult matches on it.
        avatarView.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 15));
        findViewById(R.id.save_btn).setOnClickListener(new ProfileSaveClickListener(this));
        loadProfile();
    }

    void loadProfile() {
        showLoading();
        General.send(this, new PostFormRequest(settings.getServerUrl(), new ProfileResponseListener(this), new ProfileErrorListener2(this), "action", "getProfile", "userId", settings.getUserId()));
    }

    void refresh() { loadProfile(); }

    void saveProfile() {
        showLoading();
        General.send(this, new PostFormRequest(settings.getServerUrl(), response -> {
            hideLoading();
            try {
                // A missing status or a non-JSON reply throws and falls through to the retry
                // dialog, just like a status other than true.
                if (new JSONObject(response).get("status").toString().equalsIgnoreCase("true")) {
                    Toast.makeText(this, getString(R.string.account_profile_saved), Toast.LENGTH_SHORT).show();
                    // Returning here is what skips the retry dialog below.
                    return;
                }
            } catch (Exception e) {
            }
            showRetryDialog(this::saveProfile);
        }, error -> showRetryDialog(this::saveProfile), "action", "saveProfile", "userId", settings.getUserId(),
                "email", emailInput.getText().toString(), "name", firstNameEdit.getText().toString(), "family", lastNameEdit.getText().toString(),
                "display_name", displayNameEdit.getText().toString(), "user_address", addressEdit.getText().toString(),
                "user_description", descriptionEdit.getText().toString(), "user_latitude", latitude, "user_longitude", longitude,
                "map_show", mapCheckBox.isChecked() ? "on" : "off", "avatar", avatarState));
    }

    /**
     * Uses Android's built-in email pattern and requires the whole string to match, so surrounding
     * spaces fail.
     */
    static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shows "lat, long" only when both are non-empty; otherwise it shows the not-set text.
     */
    void refreshMap() {
        ((TextView) findViewById(R.id.location_tv)).setText(latitude.length() > 0 && longitude.length() > 0
                ? latitude + ", " + longitude : getString(R.string.account_location_not_set));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, leaves everything unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == 14) {
            // The location screen returns the coordinates as strings under "lat" and "long".
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("long");
            refreshMap();
        } else if (requestCode == 15) {
            try {
                // decodeStream gives null for data that is not an image. The next line then
                // throws, which ends in the failure toast.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                // The longest side is capped at 512 pixels and the image is never enlarged. A
                // 2048×1024 image gets scale 0.25 and becomes 512×256, while a 300×200 one keeps
                // scale 1.
                float scale = Math.min(1f, 512f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
                // The encoded string replaces avatarState, so the next save uploads this image.
                avatarState = ActivityNewAdvertise.encodeImage(bitmap);
                avatarView.setImageBitmap(bitmap);
                // The remove button appears once an avatar is set.
                findViewById(R.id.remove_iv).setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.account_image_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
