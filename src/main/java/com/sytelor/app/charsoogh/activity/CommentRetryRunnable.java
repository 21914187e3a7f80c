/*
 * Resends a failed comment by calling sendComment on the activity with the text and rating stored
 * in its CommentErrorListener.
 */
package com.sytelor.app.charsoogh.activity;

class CommentRetryRunnable implements Runnable {
    final CommentErrorListener source;
    
    CommentRetryRunnable(CommentErrorListener source) {
        this.source = source;
    }
    
    @Override
    public void run() {
        source.activity.sendComment(source.comment, source.rating);
    }
}
