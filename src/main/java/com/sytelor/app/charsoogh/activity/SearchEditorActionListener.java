/*
 * Turns the keyboard's search action in a toolbar search box into a launch of SearchActivity, with
 * the typed text passed as the "term" extra.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final BaseToolbarActivity activity;
    final EditText searchText;

    SearchEditorActionListener(BaseToolbarActivity activity, EditText searchText) {
        this.activity = activity;
        this.searchText = searchText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false for any other action leaves it to
        // the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Start new activity with search term
            Intent intent = new Intent(activity, SearchActivity.class);
            intent.putExtra("term", searchText.getText().toString());
            activity.startActivity(intent);
            return true;
        }
        return false;
    }
}
