package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.view.View;

import ir.vitline.app.android.R;

/**
 * Restarts the resend countdown. It resets the counter to 60 and shows it in the text. It disables
 * the text so it cannot be clicked again during the countdown. It then requests a new code and
 * schedules the first tick one second later.
 */
class ResendClickListener implements View.OnClickListener {
    final ResendCountdownRunnable owner;
    final Runnable tickRunnable;

    ResendClickListener(ResendCountdownRunnable resendCountdownRunnable, Runnable runnable) {
        owner = resendCountdownRunnable;
        tickRunnable = runnable;
    }

    public void onClick(View view) {
        owner.activity.resendSeconds = 60;
        // The "xx" placeholder in the template is replaced by the seconds, for example 60.
        owner.activity.resendText.setText(owner.activity.getString(R.string.resend_code_template).replace("xx", "" + owner.activity.resendSeconds));
        owner.activity.resendText.setTextColor(Color.DKGRAY);
        owner.activity.resendText.setClickable(false);
        owner.activity.resendText.setEnabled(false);
        owner.activity.resendCode();
        // The countdown runnable passes itself as tickRunnable, so this restarts the same
        // one-second loop.
        owner.handler.postDelayed(tickRunnable, 1000);
    }
}
