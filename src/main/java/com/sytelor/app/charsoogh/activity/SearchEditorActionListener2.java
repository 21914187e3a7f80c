/*
 * Starts a search from the keyboard: when the IME search action fires, it opens the search screen
 * with the field's text as the "term" extra and reports the event as handled.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    final BaseToolbarActivity activity;
    final EditText                    searchText;

    SearchEditorActionListener2(final BaseToolbarActivity activity, final EditText searchText) {
        this.activity = activity;
        this.searchText = searchText;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean handled = false;
        // Only the keyboard's search key starts a search. Other actions return false and fall
        // through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intent intent = new Intent(activity, SearchActivity.class);
            intent.putExtra("term", this.searchText.getText().toString());
            activity.startActivity(intent);
            handled = true;
        }
        // Returning true consumes the search action, so the system does not apply its own default
        // handling to it.
        return handled;
    }
}
