/*
 * Checks the phone number typed on the login screen. If it passes, the registration SMS request is
 * started; otherwise the field is marked with an error and a toast is shown. The keyboard is
 * hidden in both cases.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.Toast;

import com.sytelor.app.charsoogh.utils.General;
import com.sytelor.app.charsoogh.utils.TextNormalizer;

import ir.vitline.app.android.R;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final String phone = TextNormalizer.normalize(this.activity.phoneInput.getText().toString());
        // The normalized number must begin with 0 and have at least 11 characters, so
        // "09123456789" passes while "9123456789" fails.
        if (phone.startsWith("0") && phone.length() > 10) {
            this.activity.sendRegisterSms();
        }
        else {
            this.activity.phoneInput.setError(this.activity.getString(R.string.incorrect_number));
            Toast.makeText(this.activity, this.activity.getString(R.string.wrong_number_notice), Toast.LENGTH_SHORT).show();
        }
        General.hideKeyboard(this.activity);
    }
}
