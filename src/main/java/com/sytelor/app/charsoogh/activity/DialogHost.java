package com.sytelor.app.charsoogh.activity;

/** Owner slot of DialogCloseClickListener and NoopDialogListener; neither reads it. */
class DialogHost {
}
