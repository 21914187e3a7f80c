/*
 * Shows featured ads as a list fetched from the server when the view is created. The empty list is
 * returned at once. When the response arrives, the JSON array of posts is turned into ad items and
 * the adapter is attached. A parse error keeps the posts read so far.
 */
package classifieds.android.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.activity.PostFormRequest;
import com.sytelor.app.charsoogh.adapter.AdvertiseItemAdapter;
import com.sytelor.app.charsoogh.model.AdvertiseItem;
import com.sytelor.app.charsoogh.utils.AppPreferences;
import com.sytelor.app.charsoogh.utils.General;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PremiumFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        AppPreferences prefs = new AppPreferences(requireContext());
        // Category "-1" with featured "true" and page "1" asks for the first page of featured
        // posts in the saved city. The trailing arguments read in pairs, as name then value.
        General.send(requireContext(), new PostFormRequest(prefs.getServerUrl(), response -> {
            List<AdvertiseItem> items = new ArrayList<>();
            try {
                JSONArray posts = new JSONArray(response);
                for (int i = 0; i < posts.length(); i++) {
                    JSONObject post = posts.getJSONObject(i);
                    items.add(new AdvertiseItem(post.getString("ID"), post.getString("title"), post.getString("image")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Takes the context from the list, not the fragment, so the callback does not depend
            // on the fragment still being attached.
            list.setAdapter(new AdvertiseItemAdapter(list.getContext(), items));
        }, null, "action", "getCatPosts", "catId", "-1", "city", prefs.getCityId(), "featured", "true", "page", "1"));
        return list;
    }
}
