/*
 * Wraps an ActivityNewAdvertise so that dialog listeners can reach it through one field.
 */
package com.sytelor.app.charsoogh.activity;

class DialogOwner {
    final ActivityNewAdvertise host;

    DialogOwner(ActivityNewAdvertise host) {
        this.host = host;
    }
}
