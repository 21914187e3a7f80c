/*
 * Retries an edit submission by calling the activity's submit again with the text held by its
 * RequestErrorListener.
 */
package com.sytelor.app.charsoogh.activity;

class EditRetryRunnable implements Runnable {
    final RequestErrorListener owner;
    
    EditRetryRunnable(RequestErrorListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.activity.submit(owner.text);
    }
}
