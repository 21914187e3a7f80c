/*
 * Volley success handler that fills the profile screen from a JSON object response. When status is
 * "true", it copies the email, names, display name, address, description and coordinates into the
 * activity, then sets the map checkbox and the avatar. Otherwise it shows an error panel with a
 * RefreshTask retry.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import com.android.volley.Response;
import com.bumptech.glide.Glide;

import ir.vitline.app.android.R;

import org.json.JSONObject;

class ProfileResponseListener implements Response.Listener<String> {

    ProfileResponseListener(ProfileActivity outer) {
        this.activity = outer;
    }

    final ProfileActivity activity;

    @Override
    public void onResponse(String response) {

        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.get("status").toString();
            if (status.equalsIgnoreCase("true")) {
                String email = jsonObject.get("email").toString();
                String first = jsonObject.get("name").toString();
                String last = jsonObject.get("family").toString();
                // The email is saved to preferences only when non-empty, but the edit field is set
                // either way.
                if (email.length() > 0)
                    activity.settings.setUserEmail(email);
                activity.emailEdit.setText(email);
                activity.firstNameEdit.setText(first);
                activity.lastNameEdit.setText(last);
                String nickname = jsonObject.get("display_name").toString();
                activity.displayNameEdit.setText(nickname);

                String address = jsonObject.get("user_address").toString();
                activity.addressEdit.setText(address);
                String description = jsonObject.get("user_description").toString();
                activity.descriptionEdit.setText(description);
                // Coordinates are kept as strings, and refreshMap runs only after both are set.
                activity.latitude = jsonObject.get("user_latitude").toString();
                activity.longitude = jsonObject.get("user_longitude").toString();
                activity.refreshMap();

                String mapShow = jsonObject.get("map_show").toString();
                // Only "on", in any case, checks the box and shows the map picker; any other value
                // hides it.
                if (mapShow.equalsIgnoreCase("on")) {
                    activity.mapCheckBox.setChecked(true);
                    activity.findViewById(R.id.selectMapLL).setVisibility(View.VISIBLE);
                } else {
                    activity.mapCheckBox.setChecked(false);
                    activity.findViewById(R.id.selectMapLL).setVisibility(View.GONE);
                }
                String avatar = jsonObject.get("avatar").toString();
                // avatarState becomes "unchanged" when a server avatar is loaded and an empty
                // string when there is none. In the empty case the remove icon is hidden too.
                if (avatar.length() > 0) {
                    Glide.with(activity)
                            .load(avatar)
                            .into(activity.avatarView);
                    activity.avatarState = "unchanged";
                } else {
                    activity.avatarView.setImageResource(R.drawable.no_profile);
                    activity.avatarState = "";
                    activity.findViewById(R.id.remove_iv).setVisibility(View.GONE);
                }
            } else {
                activity.hideLoading();
                activity.showError(new RefreshTask(this));
            }

        } catch (Exception ex) {
            // JSONObject.get throws when a key is missing, so any absent field or unparsable body
            // ends up here, with a ProfileErrorRunnable retry.
            activity.showError(new ProfileErrorRunnable(this));
        }

    }
}
