/*
 * Lists the categories saved in app preferences and opens a category's ad archive when one is
 * tapped. Category ids and titles are read into two parallel lists, and the tapped row's position
 * indexes both. Bad JSON stops parsing, but entries read before the error still show.
 */
package classifieds.android.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sytelor.app.charsoogh.activity.ActivityCatArchive;
import com.sytelor.app.charsoogh.utils.AppPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> ids = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        try {
            JSONArray categories = new JSONArray(new AppPreferences(requireContext()).getCategories());
            for (int i = 0; i < categories.length(); i++) {
                // The id is read before the title, so if a title is missing, ids may hold one
                // extra entry that no row can reach.
                ids.add(categories.getJSONObject(i).getString("id"));
                titles.add(categories.getJSONObject(i).getString("title"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        // Passes both id and title so the archive screen can load and label itself.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(getContext(), ActivityCatArchive.class)
                .putExtra("catId", ids.get(position)).putExtra("title", titles.get(position))));
        return list;
    }
}
