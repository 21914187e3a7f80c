/*
 * Reloads map locations for the saved city when tapped. Both flags are cleared first, so the
 * activity's state shows neither locations nor markers as present for the new load. When no city
 * is saved, nothing happens.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class MapReloadClickListener implements View.OnClickListener {
    final ActivityFullWidthMap activity;

    MapReloadClickListener(final ActivityFullWidthMap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (this.activity.preferences.getCity() != null) {
            this.activity.locationsLoaded = false;
            this.activity.markersAdded = false;
            this.activity.loadLocations(this.activity.preferences.getCity());
        }
    }
}
