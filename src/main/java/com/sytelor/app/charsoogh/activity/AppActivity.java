/*
 * Gives the listeners several alias names for BaseToolbarActivity's showError and hideLoading, a
 * toast-based showMessage that subclasses may override, and a check for installed packages.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.pm.PackageManager;
import android.widget.Toast;

/** The names the listeners call BaseToolbarActivity's retry and loading views by. */
abstract class AppActivity extends BaseToolbarActivity {
    void showRetry(Runnable retry) { showError(retry); }

    void showRetryDialog(Runnable retry) { showError(retry); }

    void showConnectionError(Runnable retry) { showError(retry); }

    void showErrorWithRetry(Runnable retry) { showError(retry); }

    void hideProgress() { hideLoading(); }

    void clear() { hideLoading(); }

    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false; flag 0 asks for no extra details.
     */
    boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
