/*
 * Builds the home screen from index data cached in preferences. Each entry in "categories" becomes
 * a button that opens that category's archive. Each entry in "posts" becomes an ad item in the
 * list below. Parsing runs in that order, so a JSON error in categories skips every post. Buttons
 * and posts added before the error stay. The ads adapter is set after the try block, so the list
 * is attached even when nothing parsed.
 */
package classifieds.android.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.activity.ActivityCatArchive;
import com.sytelor.app.charsoogh.adapter.AdvertiseItemAdapter;
import com.sytelor.app.charsoogh.model.AdvertiseItem;
import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        LinearLayout categories = view.findViewById(R.id.home_categories);
        RecyclerView ads = view.findViewById(R.id.home_ads);
        ads.setLayoutManager(new LinearLayoutManager(getContext()));
        List<AdvertiseItem> items = new ArrayList<>();
        try {
            // Missing cached data makes this throw, and then both sections stay empty.
            JSONObject index = new JSONObject(new AppPreferences(requireContext()).getIndexData());
            JSONArray cats = index.getJSONArray("categories");
            for (int i = 0; i < cats.length(); i++) {
                // These locals are fresh each pass, so each button's listener opens its own
                // category.
                String id = cats.getJSONObject(i).getString("id");
                String title = cats.getJSONObject(i).getString("title");
                Button button = new Button(getContext());
                button.setText(title);
                button.setOnClickListener(v -> startActivity(new Intent(getContext(), ActivityCatArchive.class).putExtra("catId", id).putExtra("title", title)));
                categories.addView(button);
            }
            JSONArray posts = index.getJSONArray("posts");
            for (int i = 0; i < posts.length(); i++) {
                JSONObject post = posts.getJSONObject(i);
                // Each post needs "ID", "title" and "image". The first post that lacks one ends
                // the loop.
                items.add(new AdvertiseItem(post.getString("ID"), post.getString("title"), post.getString("image")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ads.setAdapter(new AdvertiseItemAdapter(getContext(), items));
        return view;
    }
}
