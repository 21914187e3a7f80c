/*
 * Adds nothing to NumberTextWatcher and passes every constructor argument through unchanged, so
 * prices get the same normalizing, grouping and currency label.
 */
package com.sytelor.app.charsoogh.utils;

import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

public class PriceFormatWatcher extends NumberTextWatcher {
    public PriceFormatWatcher(EditText editText, Locale locale, int decimals, TextView label, String currency) {
        super(editText, locale, decimals, label, currency);
    }
}
