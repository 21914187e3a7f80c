/*
 * Retry action for a failed blog request: calls loadBlog on the activity held by the
 * BlogErrorListener it came from.
 */
package com.sytelor.app.charsoogh.activity;

class RetryBlogErrorRunnable implements Runnable {
    final com.sytelor.app.charsoogh.activity.BlogErrorListener listener;

    RetryBlogErrorRunnable(final BlogErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.loadBlog();
    }
}
