/*
 * Volley string request for one advertisement that builds its form parameters from the activity's
 * state when Volley asks for them.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SingleAdvertiseRequest extends StringRequest {

    SingleAdvertiseRequest(ActivitySingleAdvertise outer, int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.advertise = outer;
    }

    final ActivitySingleAdvertise advertise;

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {

        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getSinglePost");
        // allCities sends city -1; otherwise the saved city id is sent.
        if (advertise.allCities)
            params.put("city", "-1");
        else
            params.put("city", advertise.settings.getCityId());

        if (advertise.settings.getPlanSetting().equalsIgnoreCase("on")) {

            // userForPlan is added only when plans are "on", the user is logged in and the plan
            // exemption is not "on". Both settings compare ignoring case.
            if (advertise.settings.isLoggedIn() && (!advertise.settings.getPlanExemptSetting().equalsIgnoreCase("on")))
                params.put("userForPlan", advertise.settings.getUserId());
        }

        params.put("postId", advertise.postId);
        return params;
    }
}
