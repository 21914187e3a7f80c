/*
 * Builds the settings menu as two parallel lists, labels and targets, and shows them in a
 * ListView. A tap starts the target Intent at that position. A null target marks the logout row.
 * fill rebuilds both lists from the current preferences and replaces the adapter. Logging out
 * re-runs it, so the menu switches to the logged-out entries. The order is account entries, then
 * the optional map, the about and rules pages, custom links, and logout last.
 */
package classifieds.android.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sytelor.app.charsoogh.activity.ActivityFullWidthMap;
import com.sytelor.app.charsoogh.activity.CustomWebView;
import com.sytelor.app.charsoogh.activity.LoginActivity;
import com.sytelor.app.charsoogh.activity.MyAdsActivity;
import com.sytelor.app.charsoogh.activity.PlansActivity;
import com.sytelor.app.charsoogh.activity.ProfileActivity;
import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends Fragment {
    /**
     * Always the same length as targets. Row i shows labels[i] and opens targets[i].
     */
    final List<String> labels = new ArrayList<>();
    final List<Intent> targets = new ArrayList<>();
    /**
     * Must be created before fill runs, because fill sets its adapter.
     */
    ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(getContext());
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Only the logout row has a null target.
            if (targets.get(position) != null) {
                startActivity(targets.get(position));
            } else {
                new AppPreferences(requireContext()).logout();
                // Rebuilds the menu so the logged-out entries, with login, appear at once.
                fill();
            }
        });
        fill();
        return list;
    }

    /**
     * Clears both lists first, so repeated calls don't duplicate rows.
     */
    void fill() {
        Context context = requireContext();
        AppPreferences prefs = new AppPreferences(context);
        labels.clear();
        targets.clear();
        if (prefs.isLoggedIn()) {
            add(R.string.main_profile, new Intent(context, ProfileActivity.class));
            add(R.string.main_my_ads, new Intent(context, MyAdsActivity.class));
            add(R.string.main_plans, new Intent(context, PlansActivity.class));
        } else {
            add(R.string.main_login, new Intent(context, LoginActivity.class));
        }
        if (prefs.isMapEnabled()) add(R.string.main_full_map, new Intent(context, ActivityFullWidthMap.class));
        // about and rules hold the pages' HTML
        if (prefs.getAbout().length() > 0) addPage(getString(R.string.main_about), "data:text/html;charset=utf-8," + Uri.encode(prefs.getAbout()));
        // Like about, the HTML is sent as a data URL. Uri.encode escapes it, so "<b>Hi</b>"
        // becomes "%3Cb%3EHi%3C%2Fb%3E" after the comma. An empty string adds no row.
        if (prefs.getRules().length() > 0) addPage(getString(R.string.main_rules), "data:text/html;charset=utf-8," + Uri.encode(prefs.getRules()));
        try {
            // Expects a JSON array of objects with "title" and "link". Bad JSON keeps the links
            // already added, and the logout row is still appended after the catch.
            JSONArray links = new JSONArray(prefs.getCustomLinksSettings());
            for (int i = 0; i < links.length(); i++) {
                JSONObject link = links.getJSONObject(i);
                addPage(link.getString("title"), link.getString("link"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (prefs.isLoggedIn()) {
            labels.add(getString(R.string.main_logout));
            // The null entry is what the click handler treats as logout.
            targets.add(null);
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
    }

    /**
     * Takes a string resource id and resolves it to the row label.
     */
    void add(int label, Intent target) {
        labels.add(getString(label));
        targets.add(target);
    }

    /**
     * Every page row opens the same in-app web view with its title and URL as extras.
     */
    void addPage(String title, String url) {
        labels.add(title);
        targets.add(new Intent(getContext(), CustomWebView.class).putExtra("title", title).putExtra("url", url));
    }
}
