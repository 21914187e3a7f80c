/*
 * Reformats the number typed into an EditText as locale-grouped text on each edit, and mirrors it,
 * followed by a currency string, into a separate label. afterTextChanged is the only active
 * callback. It normalizes and strips the text, parses it as a BigDecimal, writes the formatted
 * result back and sets the label. The editing flag stops that write-back from being processed
 * again.
 */
package com.sytelor.app.charsoogh.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberTextWatcher implements TextWatcher {
    private final EditText editText;
    private final NumberFormat format;
    private final TextView label;
    private final String currency;
    /**
     * True only while afterTextChanged writes its own formatted text back; setText fires this
     * watcher again, and without the flag that nested call would reformat recursively.
     */
    private boolean editing;

    public NumberTextWatcher(EditText editText, Locale locale, int decimals, TextView label, String currency) {
        this.editText = editText;
        this.format = NumberFormat.getNumberInstance(locale);
        // Caps the digits shown after the point, rounding half-even by default: with 2, 3.14159
        // shows as 3.14.
        this.format.setMaximumFractionDigits(decimals);
        this.label = label;
        this.currency = currency;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        // Persian and Arabic-Indic digits become ASCII and whitespace is removed first. Then every
        // character except 0-9 and '.' is dropped, which also removes the grouping separators
        // inserted last time: 1,234 followed by a typed 5 becomes 12345, shown again as 12,345
        // where the locale groups with commas.
        String digits = TextNormalizer.normalize(s.toString()).replaceAll("[^0-9.]", "");
        // Nothing numeric is left, for example after deleting all the text, so the label is
        // cleared and the field is left as typed.
        if (digits.length() == 0) {
            label.setText("");
            return;
        }
        try {
            // BigDecimal takes the whole digit string with no long or double range limit; strings
            // such as "." or "1.2.3" throw NumberFormatException instead.
            String formatted = format.format(new BigDecimal(digits));
            // Set just before setText so the callback that setText triggers returns at once.
            editing = true;
            editText.setText(formatted);
            // Puts the cursor after the last character of the replaced text.
            editText.setSelection(formatted.length());
            label.setText(formatted + " " + currency);
        } catch (NumberFormatException e) {
            label.setText("");
        } finally {
            // Reset in finally so an exception from setText cannot leave the watcher skipping
            // every later edit.
            editing = false;
        }
    }
}
