/*
 * A CategorySearchAdapter over city rows, each a String array, with the other two constructor
 * arguments passed as null.
 */
package common.app.ui.list.adapter;

import com.sytelor.app.charsoogh.adapter.CategorySearchAdapter;

import java.util.List;

public class CitySearchAdapter extends CategorySearchAdapter {
    public CitySearchAdapter(List<String[]> cities) {
        super(cities, null, null);
    }
}
