package app.ui.screens.main.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A filterable list of String[]{id, title} rows; a tap calls onPick with the row's item as the
 * view's tag.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
    final List<String[]> items;
    final List<String[]> shown = new ArrayList<>();
    final View.OnClickListener onPick;

    public SearchAdapter(List<String[]> items, View.OnClickListener onPick) {
        this.items = items;
        this.onPick = onPick;
        shown.addAll(items);
    }

    public void filter(String text) {
        shown.clear();
        for (String[] item : items) {
            if (item[1].toLowerCase().contains(text.toLowerCase())) {
                shown.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void clearFilter() {
        shown.clear();
        shown.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(32, 24, 32, 24);
        view.setOnClickListener(onPick);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(shown.get(position)[1]);
        holder.itemView.setTag(shown.get(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
