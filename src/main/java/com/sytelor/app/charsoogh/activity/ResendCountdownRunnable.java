/*
 * Runs the one-second countdown before a verification code can be resent. It shares the seconds
 * counter and the text view with the SMS verification activity.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.os.Handler;

import ir.vitline.app.android.R;

class ResendCountdownRunnable implements Runnable {
    final ActivityVerifySms activity;
    final Handler handler;

    ResendCountdownRunnable(ActivityVerifySms activityVerifySms, Handler handler) {
        activity = activityVerifySms;
        this.handler = handler;
    }

    public void run() {
        // The counter is decremented before it is shown. Starting from 60, the first tick shows
        // 59, and the 60th tick reaches 0. The counter must be positive when a run starts, because
        // only an exact 0 stops the loop.
        activity.resendSeconds--;

        // At zero the loop ends simply by not posting itself again. The text becomes clickable,
        // and its listener restarts this same runnable.
        if (activity.resendSeconds == 0) {
            activity.resendText.setText(activity.getString(R.string.click_here_for_resend));
            activity.resendText.setTextColor(Color.BLACK);
            activity.resendText.setClickable(true);
            activity.resendText.setEnabled(true);
            activity.resendText.setOnClickListener(new ResendClickListener(this, this));
            return;
        }

        activity.resendText.setText(activity.getString(R.string.resend_code_template).replace("xx", activity.resendSeconds + ""));
        handler.postDelayed(this, 1000);
    }
}
