package common.app.ui.list.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of cities {id, name}, filtered by name.
 */
public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.Holder> {
    protected final List<String[]> cities;
    protected List<String[]> shown;

    public CitySearchAdapter(List<String[]> cities) {
        this.cities = this.shown = cities;
    }

    public void filter(String text) {
        shown = new ArrayList<>();
        for (String[] city : cities) {
            if (city[1].toLowerCase().contains(text.toLowerCase())) {
                shown.add(city);
            }
        }
        notifyDataSetChanged();
    }

    public void clearFilter() {
        shown = cities;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.box.setText(shown.get(position)[1]);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final CheckBox box;

        Holder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }
}
