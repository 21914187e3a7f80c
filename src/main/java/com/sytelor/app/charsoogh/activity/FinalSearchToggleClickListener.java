/*
 * Adds nothing to SearchToggleClickListener; it only passes the toolbar activity through.
 */
package com.sytelor.app.charsoogh.activity;

class FinalSearchToggleClickListener extends SearchToggleClickListener {
    FinalSearchToggleClickListener(BaseToolbarActivity owner) { super(owner); }
}
