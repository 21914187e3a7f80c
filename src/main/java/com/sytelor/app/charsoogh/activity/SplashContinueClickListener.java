/*
 * On tap, shows the splash progress view, hides the error view, then runs the runnable given at
 * construction, so the retried work starts with progress already visible.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class SplashContinueClickListener implements View.OnClickListener {
    final SplashActivity splashActivity;
    final Runnable continueRunnable;

    SplashContinueClickListener(SplashActivity splashActivity, Runnable continueRunnable) {
        this.splashActivity = splashActivity;
        this.continueRunnable = continueRunnable;
    }

    @Override
    public void onClick(View v) {
        this.splashActivity.progressView.setVisibility(View.VISIBLE);
        this.splashActivity.errorView.setVisibility(View.GONE);
        this.continueRunnable.run();
    }
}
