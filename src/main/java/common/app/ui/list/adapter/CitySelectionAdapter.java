package common.app.ui.list.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The city list with a check box per city; keeps the checked ids.
 */
public class CitySelectionAdapter extends CitySearchAdapter {
    private final Set<String> selected = new LinkedHashSet<>();

    public CitySelectionAdapter(List<String[]> cities, Collection<String> checked) {
        super(cities);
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
        return new ArrayList<>(selected);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        final String cityId = shown.get(position)[0];
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setChecked(selected.contains(cityId));
        holder.box.setOnCheckedChangeListener((box, checked) -> setChecked(checked, cityId));
    }
}
