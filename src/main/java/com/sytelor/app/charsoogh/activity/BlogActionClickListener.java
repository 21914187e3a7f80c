/*
 * Shares the current blog post as plain text through a chooser, reading the title and description
 * from the owning listener's activity.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import ir.vitline.app.android.R;

class BlogActionClickListener implements View.OnClickListener {
    final BlogResponseListener owner;

    BlogActionClickListener(BlogResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ActivitySingleBlog activity = owner.activity;
        // The subject is the title; the body is the title, a blank line, then the description.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, activity.titleText.getText().toString())
                .putExtra(Intent.EXTRA_TEXT, activity.titleText.getText() + "\n\n" + activity.descriptionText.getText());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.blog_share)));
    }
}
