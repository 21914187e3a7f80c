/*
 * Shows a single button labelled for the blog that opens the blog list screen. It uses the shared
 * one-button layout.
 */
package classifieds.android.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.sytelor.app.charsoogh.activity.ActivityBlog;

import ir.vitline.app.android.R;

public class BlogFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_button, container, false);
        Button button = view.findViewById(R.id.fragment_button);
        button.setText(R.string.main_blog);
        // The context is read at tap time, when the fragment is attached.
        button.setOnClickListener(v -> startActivity(new Intent(getContext(), ActivityBlog.class)));
        return view;
    }
}
