package com.sytelor.app.charsoogh.activity;

/** Owner of the remove-image dialog: its host removes the image on confirm. */
class DialogOwner {
    final ActivityNewAdvertise host;

    DialogOwner(ActivityNewAdvertise host) {
        this.host = host;
    }
}
