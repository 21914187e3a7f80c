/*
 * SearchToggleClickListener for a BaseToolbarActivity, adding nothing to its parent.
 */
package com.sytelor.app.charsoogh.activity;

class SharpSearchToggleClickListener extends SearchToggleClickListener {
    SharpSearchToggleClickListener(BaseToolbarActivity owner) { super(owner); }
}
