/*
 * Handles the map locations reply: the raw JSON is stored on the activity and marked loaded, then
 * markers are drawn at once if the map already exists. Together with FullWidthMapReadyCallback,
 * this covers both orders in which the map and the data can arrive.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

class FullMapResponseListener implements Response.Listener<String> {
    final ActivityFullWidthMap activity;

    FullMapResponseListener(ActivityFullWidthMap activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.mapData = new ActivityFullWidthMap.MapData(response);
        // If the map is not ready yet, the flag and the stored data let the map-ready callback
        // draw the markers later.
        activity.locationsLoaded = true;
        if (activity.map != null) {
            try {
                activity.showMap(new JSONArray(response), true, "FullMap");
            } catch (JSONException e) {
                // A reply that is not a JSON array is still stored, but draws nothing here.
                e.printStackTrace();
            }
        }
    }
}
