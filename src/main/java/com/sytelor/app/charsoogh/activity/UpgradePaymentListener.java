/*
 * Handles the upgrade payment response, which is JSON with "state" and "url" fields. When state is
 * "true", a url containing "my-account" means the payment already went through, and a success
 * message is shown. Any other url is opened as a payment page in the default browser. A state
 * other than "true", or a body that is not valid JSON, gives a connection-problem toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Response;

import ir.vitline.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

class UpgradePaymentListener implements Response.Listener<String> {
    final UpgradeActivity activity;

    UpgradePaymentListener(final UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String s) {
        this.activity.hideLoading();
        try {
            final JSONObject jsonObject = new JSONObject(s);
            // The state is compared as text, so both a JSON boolean true and the string "true"
            // pass.
            if (jsonObject.get("state").toString().equalsIgnoreCase("true")) {
                final String string = jsonObject.get("url").toString();
                if (string.contains("my-account")) {
                    this.activity.showMessage(this.activity.getString(R.string.success_payment));
                }
                else {
                    // Open the payment page in the default browser
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://"));
                    // Resolving a generic web intent finds the default browser's activity. The
                    // payment intent is then pinned to that activity, so no chooser appears. If
                    // nothing resolves, the intent is sent unpinned and the system picks the
                    // handler.
                    final ResolveInfo resolveActivity = this.activity.getPackageManager().resolveActivity(intent, 65536);
                    final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(string));
                    if (resolveActivity != null) intent2.setComponent(new ComponentName(resolveActivity.activityInfo.applicationInfo.packageName, resolveActivity.activityInfo.name));
                    this.activity.startActivity(intent2);
                }
            }
            else {
                // Duration 0 is a short toast.
                Toast.makeText(this.activity, this.activity.getString(R.string.connection_problem), 0).show();
            }
        }
        catch (JSONException ex2) {
            ex2.printStackTrace();
            Toast.makeText(this.activity, this.activity.getString(R.string.connection_problem), 0).show();
        }
    }
}
