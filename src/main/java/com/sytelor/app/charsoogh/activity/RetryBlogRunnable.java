/*
 * Retry action used when a single blog response cannot be shown; it reloads the post through the
 * listener's activity.
 */
package com.sytelor.app.charsoogh.activity;

class RetryBlogRunnable implements Runnable {
    final com.sytelor.app.charsoogh.activity.BlogResponseListener listener;

    RetryBlogRunnable(final BlogResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.loadBlog();
    }
}
