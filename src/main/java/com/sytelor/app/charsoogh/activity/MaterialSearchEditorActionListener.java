/*
 * Adds nothing to SearchEditorActionListener2; it passes the activity and search field through
 * unchanged.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.EditText;

class MaterialSearchEditorActionListener extends SearchEditorActionListener2 {
    MaterialSearchEditorActionListener(BaseToolbarActivity activity, EditText searchText) { super(activity, searchText); }
}
