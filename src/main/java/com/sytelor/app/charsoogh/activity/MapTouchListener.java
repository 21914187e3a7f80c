package com.sytelor.app.charsoogh.activity;

import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;

class MapTouchListener implements View.OnTouchListener {
    final FilterDialogClickListener host;

    MapTouchListener(FilterDialogClickListener p5) {
        this.host = p5;
    }

    /**
     * Consumes every touch event. Only ACTION_UP (1) opens the full map, and map data that is not
     * a valid JSON array is silently ignored.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 1) {
            try {
                this.host.activity.showMap(new JSONArray(this.host.activity.mapData.getJson()), true, "FullMap");
            } catch(Exception ignored) {

            }
        }

        return true;
    }
}
