/*
 * Handles the server reply to a new ad submission. A "state" of "true" either shows a
 * non-cancelable success dialog whose button is handled by SubmitSuccessClickListener, or, when
 * the activity's goToUpgrade flag is set, opens UpgradeActivity for the returned postId with
 * is_new set and closes the screen. Any other state, or a reply that is not valid JSON or lacks a
 * needed key, shows the failure toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import ir.vitline.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitAdResponseListener implements Response.Listener<String> {
    final ActivityNewAdvertise activity;
    
    SubmitAdResponseListener(ActivityNewAdvertise activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(String response) {
        activity.hideProgress();
        
        try {
            JSONObject jo = new JSONObject(response);
            if (jo.get("state").toString().equalsIgnoreCase("true")) {
                if (!activity.goToUpgrade) {
                    final Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.dialog_normal);
                    TextView title = dialog.findViewById(R.id.title_tv);
                    title.setText(activity.getString(R.string.submitted_successfullyy_));
                    // The title color is built by putting "#" before the session's primary color,
                    // so that value must be a hex color without the hash.
                    title.setTextColor(Color.parseColor("#" + activity.session.getPrimaryColor()));
                    TextView desc = dialog.findViewById(R.id.desc_tv);
                    desc.setText(activity.getString(R.string.your_ad_submitted_successfullyyy));
                    dialog.findViewById(R.id.yes).setOnClickListener(
                        new SubmitSuccessClickListener(this, dialog, jo));
                    
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // With cancel turned off the button is the only way out, so this path always
                    // continues through SubmitSuccessClickListener.
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    Intent i = new Intent(activity, UpgradeActivity.class);
                    i.putExtra("postId", jo.get("postId").toString());
                    i.putExtra("is_new", true);
                    activity.startActivity(i);
                    // Finishing after starting UpgradeActivity removes the submit screen, so going
                    // back from the upgrade screen does not return to it.
                    activity.finish();
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.submit_failed__), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.submit_failed__), Toast.LENGTH_SHORT).show();
        }
    }
}
