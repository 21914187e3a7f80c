/*
 * Retry action given to the edit screen's dialog when the form reply cannot be parsed; it calls
 * reloadFields on the activity it reaches through the data listener.
 */
package com.sytelor.app.charsoogh.activity;

class EditAdvertiseReloadRunnable implements Runnable {
    final EditAdvertiseDataListener editResponseListener;

    EditAdvertiseReloadRunnable(EditAdvertiseDataListener editResponseListener) {
        this.editResponseListener = editResponseListener;
    }

    @Override
    public void run() {
        this.editResponseListener.editAdvertiseActivity.reloadFields();
    }
}
