/*
 * Behaves exactly like CategorySearchAdapter; it adds no members and only passes its arguments to
 * that constructor.
 */
package com.sytelor.app.charsoogh.adapter;

import android.app.Dialog;
import android.widget.Spinner;

import java.util.List;

public class CitySearchAdapter extends CategorySearchAdapter {
    public CitySearchAdapter(List<String[]> rows, Spinner spinner, Dialog dialog) {
        super(rows, spinner, dialog);
    }
}
