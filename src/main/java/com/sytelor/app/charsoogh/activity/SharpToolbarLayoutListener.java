/*
 * ToolbarLayoutListener for a BaseToolbarActivity, adding nothing to its parent.
 */
package com.sytelor.app.charsoogh.activity;

class SharpToolbarLayoutListener extends ToolbarLayoutListener {
    SharpToolbarLayoutListener(BaseToolbarActivity activity) { super(activity); }
}
