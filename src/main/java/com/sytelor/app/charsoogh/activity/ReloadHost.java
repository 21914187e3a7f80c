/*
 * Holds the ActivitySingleAdvertise that a ReloadRunnable acts on.
 */
package com.sytelor.app.charsoogh.activity;

class ReloadHost {
    final ActivitySingleAdvertise activity;

    ReloadHost(ActivitySingleAdvertise activity) {
        this.activity = activity;
    }
}
