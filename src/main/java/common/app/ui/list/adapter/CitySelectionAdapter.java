/*
 * Shows the inherited shown rows as check boxes, using element 0 of a row as the city id and
 * element 1 as its label. The ids of checked cities are kept in an ordered set that outlives
 * scrolling and row recycling. Toggling a box, or calling setChecked directly, updates the set and
 * rebinds every row, and getSelectedCities hands out a copy.
 */
package common.app.ui.list.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CitySelectionAdapter extends CitySearchAdapter {
    /**
     * Insertion-ordered and free of duplicates: checking a city again keeps its first position,
     * and any id can be added even if no row shows it.
     */
    private final Set<String> selected = new LinkedHashSet<>();

    public CitySelectionAdapter(List<String[]> cities, Collection<String> checked) {
        super(cities);
        // checked must not be null, since addAll on null throws NullPointerException.
        selected.addAll(checked);
    }

    public void setChecked(boolean checked, String cityId) {
        if (checked) {
            selected.add(cityId);
        } else {
            selected.remove(cityId);
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectedCities() {
        // A copy, so the caller can keep or change it without touching the adapter's selection.
        return new ArrayList<>(selected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new CheckBox(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String cityId = shown.get(position)[0];
        CheckBox box = (CheckBox) holder.itemView;
        box.setText(shown.get(position)[1]);
        // Detaches the recycled box's old listener first; otherwise the setChecked below would be
        // reported as a toggle for whichever city the box showed before.
        box.setOnCheckedChangeListener(null);
        box.setChecked(selected.contains(cityId));
        box.setOnCheckedChangeListener((view, checked) -> setChecked(checked, cityId));
    }
}
