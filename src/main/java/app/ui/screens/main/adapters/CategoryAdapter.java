/*
 * Exposes the category field form adapter in this package, handing the context and field list
 * unchanged to the base adapter.
 */
package app.ui.screens.main.adapters;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class CategoryAdapter extends classifieds.android.ui.main.adapter.CategoryAdapter {
    public CategoryAdapter(Context context, List<JSONObject> fields) {
        super(context, fields);
    }
}
