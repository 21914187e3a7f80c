package com.sytelor.app.charsoogh.activity;

/** Cancel button of the "no app found" dialog; the dialog closes by itself. */
class CancelListener extends NoopDialogListener {
    CancelListener(ImagePickClickListener listener) {
        super(new DialogHost());
    }
}
