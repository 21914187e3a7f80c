/*
 * Login screen with two routes: sending a registration SMS, and a password login. Each route is
 * started by its own click listener and posted to the server URL. Each request shows loading first
 * and passes its results to its own response and error listeners.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

public class LoginActivity extends AppActivity {
    // The username stored after an email login is the text the login was sent with.
    EditText phoneInput, usernameInput;
    EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setupToolbar(this, getString(R.string.account_login_title), "");
        // A single field serves as both the phone and the username input, so both names point to
        // the same view.
        usernameInput = phoneInput = findViewById(R.id.phone_et);
        passwordInput = findViewById(R.id.password_et);
        findViewById(R.id.send_code_btn).setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.email_login_btn).setOnClickListener(new LoginClickListener2(this));
    }

    void sendRegisterSms() {
        showLoading();
        General.send(this, new RegisterSmsRequest(this, Request.Method.POST, settings.getServerUrl(), new RegisterSmsResponseListener(this), new LoginErrorListener(this)));
    }

    void login() {
        showLoading();
        General.send(this, new LoginRequest(this, Request.Method.POST, settings.getServerUrl(), new LoginResponseListener(this), new LoginErrorListener2(this)));
    }

    /**
     * A second name for showMessage.
     */
    void showError(String message) { showMessage(message); }
}
