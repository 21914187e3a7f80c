/*
 * Starts the search screen with the text of the toolbar's search field as the "term" extra. It
 * reaches the activity through the toggle listener that installed it when the search card was
 * opened.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import ir.vitline.app.android.R;

class SearchClickListener implements View.OnClickListener {
    final SearchToggleClickListener owner;

    SearchClickListener(final SearchToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        final EditText searchEdit = owner.owner.toolbarView.findViewById(R.id.search_edt);
        Intent intent = new Intent(owner.owner, SearchActivity.class);
        intent.putExtra("term", searchEdit.getText().toString());
        this.owner.owner.startActivity(intent);
    }
}
