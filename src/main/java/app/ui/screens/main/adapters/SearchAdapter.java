/*
 * Shows search rows as plain text lines in a list. Each row's second string is its label, and the
 * whole row array is put on the tapped view for the click listener to read.
 */
package app.ui.screens.main.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.adapter.CategorySearchAdapter;

import java.util.List;

public class SearchAdapter extends CategorySearchAdapter {
    /**
     * Shared by every row view. It reads the picked row from the view's tag.
     */
    final View.OnClickListener onPick;

    public SearchAdapter(List<String[]> items, View.OnClickListener onPick) {
        // Hands the rows to the base adapter without a spinner or dialog, because picking is
        // handled by onPick.
        super(items, null, null);
        this.onPick = onPick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code as bare TextViews, so no layout file is needed.
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(32, 24, 32, 24);
        view.setOnClickListener(onPick);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(shown.get(position)[1]);
        // The tag holds the full row array, for example {"7", "Cars"}, so onPick can read the id
        // as well as the label.
        holder.itemView.setTag(shown.get(position));
    }
}
