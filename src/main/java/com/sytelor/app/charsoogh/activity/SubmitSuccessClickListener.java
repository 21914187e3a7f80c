/*
 * Closes the submit success dialog and the new-advertise screen, first opening UpgradeActivity for
 * the returned postId when the session's upgrade state is "on". A missing postId only skips the
 * upgrade screen, and the activity is finished in every case.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

class SubmitSuccessClickListener implements View.OnClickListener {
    final SubmitAdResponseListener owner;
    final Dialog dialog;
    final JSONObject jo;
    
    SubmitSuccessClickListener(SubmitAdResponseListener owner, Dialog dialog, JSONObject jo) {
        this.owner = owner;
        this.dialog = dialog;
        this.jo = jo;
    }
    
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (owner.activity.session.getUpgradeState().equalsIgnoreCase("on")) {
            try {
                Intent intent = new Intent(owner.activity, UpgradeActivity.class);
                intent.putExtra("postId", jo.get("postId").toString());
                owner.activity.startActivity(intent);
            } catch (Exception e) {
                // ignore
            }
        }
        owner.activity.finish();
    }
}
