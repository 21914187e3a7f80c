/*
 * A no-op dialog listener on a new DialogHost; the constructor argument is ignored.
 */
package com.sytelor.app.charsoogh.activity;

class CancelListener extends NoopDialogListener {
    CancelListener(ImagePickClickListener listener) {
        super(new DialogHost());
    }
}
