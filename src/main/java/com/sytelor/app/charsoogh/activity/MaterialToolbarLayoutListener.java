/*
 * Adds nothing to ToolbarLayoutListener beyond passing the activity.
 */
package com.sytelor.app.charsoogh.activity;

class MaterialToolbarLayoutListener extends ToolbarLayoutListener {
    MaterialToolbarLayoutListener(BaseToolbarActivity activity) { super(activity); }
}
