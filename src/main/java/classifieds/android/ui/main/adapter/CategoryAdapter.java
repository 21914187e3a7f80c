/*
 * Builds an editable form from a list of JSON field definitions. Each field becomes a row with a
 * title and either a dropdown (when it has "options") or a text box. A values array runs parallel
 * to the fields and starts from each field's "value". Row listeners write edits back into values
 * at the row's bound position. getValues then reports them as id/value pairs. The values array is
 * sized once in the constructor, so the fields list must not change size afterwards.
 */
package classifieds.android.ui.main.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    final Context context;
    final List<JSONObject> fields;
    /**
     * Index i holds the current answer for fields.get(i). It is kept here rather than in views,
     * because views are recycled between rows.
     */
    final String[] values;

    public CategoryAdapter(Context context, List<JSONObject> fields) {
        this.context = context;
        this.fields = fields;
        values = new String[fields.size()];
        for (int i = 0; i < values.length; i++) {
            // A field with no "value" key starts as an empty string.
            values[i] = fields.get(i).optString("value");
        }
    }

    /**
     * Pairs each field's "id" with its current answer. For example, fields [{id:"7"}, {id:"9"}]
     * with answers "3" and "red" give [{"id":"7","value":"3"},{"id":"9","value":"red"}].
     */
    public JSONArray getValues() {
        JSONArray out = new JSONArray();
        for (int i = 0; i < values.length; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("id", fields.get(i).optString("id"));
            item.put("value", values[i]);
            out.put(new JSONObject(item));
        }
        return out;
    }

    /**
     * Reads the field's "options" array as strings. A missing or non-array "options" yields an
     * empty list.
     */
    List<String> options(int position) {
        List<String> out = new ArrayList<>();
        JSONArray options = fields.get(position).optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) {
            out.add(options.optString(i));
        }
        return out;
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a text box and type 1 is a dropdown. A field with an empty options array
        // counts as a text box.
        return options(position).isEmpty() ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The row's input kind is fixed here by view type. Binding relies on a Spinner only ever
        // being given to fields that have options.
        return new Holder(row, viewType == 1 ? new Spinner(context) : new EditText(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JSONObject field = fields.get(position);
        // Uses "title" when present and falls back to "name".
        holder.title.setText(field.optString("title", field.optString("name")));
        if (holder.input instanceof Spinner) {
            // The adapter is rebuilt on each bind because recycled spinners may have shown another
            // field's options.
            List<String> options = options(position);
            ((Spinner) holder.input).setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, options));
            ((Spinner) holder.input).setSelection(Math.max(0, options.indexOf(values[position])));
        } else {
            // Setting the text also fires the holder's text listener, which writes this same value
            // back to the slot for this position.
            String value = values[position];
            ((EditText) holder.input).setInputType(field.optString("type").equals("number") ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
            ((EditText) holder.input).setText(value);
        }
    }

    /**
     * Inner, not static, so the listeners can write into the adapter's values array. One holder
     * acts as the listener for its own input.
     */
    public class Holder extends RecyclerView.ViewHolder implements TextWatcher, AdapterView.OnItemSelectedListener {
        final TextView title;
        final View input;

        Holder(LinearLayout row, View input) {
            super(row);
            this.title = new TextView(context);
            this.input = input;
            row.addView(title);
            row.addView(input);
            // The listener is attached once per view, not per bind, so recycled inputs don't pile
            // up listeners.
            if (input instanceof Spinner) {
                ((Spinner) input).setOnItemSelectedListener(this);
            } else {
                ((EditText) input).addTextChangedListener(this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A position of -1 means the holder isn't bound to a row right now, so there is no
            // slot to write.
            if (getBindingAdapterPosition() >= 0) {
                values[getBindingAdapterPosition()] = s.toString();
            }
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (getBindingAdapterPosition() >= 0) {
                // Stores the option's text, not its index, so bind can find it again with indexOf.
                values[getBindingAdapterPosition()] = parent.getItemAtPosition(position).toString();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
