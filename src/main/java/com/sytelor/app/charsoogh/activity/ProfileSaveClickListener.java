/*
 * Checks the email field before saving the profile. An empty field, or one that
 * ProfileActivity.isValidEmail accepts, lets saveProfile run; anything else only shows a toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.Toast;

import ir.vitline.app.android.R;

class ProfileSaveClickListener implements View.OnClickListener {
    final ProfileActivity profileActivity;

    ProfileSaveClickListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onClick(View view) {
        // The length test comes first, so an empty email saves without isValidEmail being called.
        if (this.profileActivity.emailInput.getText().toString().length() == 0 || ProfileActivity.isValidEmail(this.profileActivity.emailInput.getText().toString())) {
            this.profileActivity.saveProfile();
        } else {
            Toast.makeText(this.profileActivity, this.profileActivity.getString(R.string.please_enter_your_email_correctly), Toast.LENGTH_SHORT).show();
        }
    }
}
