/*
 * Receives the result of the emulator check for the main activity; when the device is reported as
 * an emulator it shows a short toast and finishes the activity, otherwise it does nothing.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import app.device.emulator.check.EmulatorDetector;

class EmulatorCheckCallback implements EmulatorDetector.OnEmulatorCheckListener {
    final MainActivity activity;

    EmulatorCheckCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean isEmulator) {
        if (isEmulator) {
            Toast.makeText(activity, "this App Can't Install on Emulators ,Due To policies", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
