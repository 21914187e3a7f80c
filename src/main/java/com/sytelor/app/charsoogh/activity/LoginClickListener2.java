/*
 * A click handler that passes each click on to the login activity's login method.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class LoginClickListener2 implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.login();
    }
}
