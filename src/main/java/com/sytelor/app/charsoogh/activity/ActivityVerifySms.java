/*
 * Verifies the SMS code sent to the "phone" extra. onCreate shows the number in the description
 * text, sends the typed code on the verify button, and starts a 60-second resend countdown. During
 * the countdown the resend text is disabled and a ResendCountdownRunnable is posted to the
 * main-thread handler after one second. onDestroy clears the handler, so no countdown step runs
 * after the screen is gone. resendCode posts a new registration SMS request that has its own pair
 * of listeners.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import ir.vitline.app.android.R;

public class ActivityVerifySms extends AppActivity {
    String phoneNumber;
    String loginMode;
    AppPreferences prefs;
    int resendSeconds;
    TextView resendText;
    EditText codeInput;
    /**
     * The handler is bound to the main looper, so countdown steps can update views directly.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_sms);
        setupToolbar(this, getString(R.string.account_verify_title), "");
        prefs = settings;
        phoneNumber = getIntent().getStringExtra("phone");
        loginMode = getIntent().getStringExtra("loginMode");
        ((TextView) findViewById(R.id.verify_desc_tv)).setText(getString(R.string.account_code_sent_to).replace("xx", phoneNumber));
        codeInput = findViewById(R.id.code_et);
        resendText = findViewById(R.id.resend_tv);
        findViewById(R.id.verify_btn).setOnClickListener(v -> verifyCode(phoneNumber, codeInput.getText().toString()));

        resendSeconds = 60;
        // "xx" in the template becomes the remaining seconds, "60" at the start.
        resendText.setText(getString(R.string.resend_code_template).replace("xx", "" + resendSeconds));
        resendText.setEnabled(false);
        handler.postDelayed(new ResendCountdownRunnable(this, handler), 1000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the countdown
        // runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    void verifyCode(String phone, String code) {
        showLoading();
        // The error listener also receives the code, which lets it repeat this exact verification.
        General.send(this, new VerifySmsRequest(this, Request.Method.POST, settings.getServerUrl(), new VerifySmsResponseListener(this, phone), new VerifySmsErrorListener(this, phone, code), phone, code));
    }

    void resendCode() {
        showLoading();
        General.send(this, new SendRegisterSmsRequest(this, Request.Method.POST, settings.getServerUrl(), new VerifySmsResponseListener2(this), new VerifySmsErrorListener2(this)));
    }
}
