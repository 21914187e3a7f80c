/*
 * Opens UserProfileActivity for the person behind a tapped profile card. The profile's "id" is
 * passed as "userId" and its "display_name" as "name"; optString gives an empty string for a
 * missing key, never null.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

class ProfileCardClickListener implements View.OnClickListener {
    final SingleAdvertiseListener owner;
    final JSONObject profile;

    ProfileCardClickListener(SingleAdvertiseListener owner, JSONObject profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(new Intent(owner.activity, UserProfileActivity.class)
                .putExtra("userId", profile.optString("id")).putExtra("name", profile.optString("display_name")));
    }
}
