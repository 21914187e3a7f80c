/*
 * SearchEditorActionListener2 for a BaseToolbarActivity and its search field, adding no behavior.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.EditText;

class SharpSearchEditorActionListener extends SearchEditorActionListener2 {
    SharpSearchEditorActionListener(BaseToolbarActivity activity, EditText searchText) { super(activity, searchText); }
}
