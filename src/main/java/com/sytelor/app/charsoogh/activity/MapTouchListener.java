package com.sytelor.app.charsoogh.activity;

import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;

class MapTouchListener implements View.OnTouchListener {
    final FilterDialogClickListener host;

    MapTouchListener(FilterDialogClickListener host) {
        this.host = host;
    }

    /**
     * Consumes every touch event. Only ACTION_UP opens the full map, and map data that is not
     * a valid JSON array is silently ignored.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            try {
                this.host.activity.showMap(new JSONArray(this.host.activity.mapData.getJson()), true, "FullMap");
            } catch(Exception ignored) {

            }
        }

        return true;
    }
}
