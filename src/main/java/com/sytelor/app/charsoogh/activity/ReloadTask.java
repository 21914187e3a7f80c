/*
 * ReloadRunnable bound, through a ReloadHost, to the ad screen of a SingleAdvertiseListener.
 */
package com.sytelor.app.charsoogh.activity;

class ReloadTask extends ReloadRunnable {
    ReloadTask(SingleAdvertiseListener owner) {
        super(new ReloadHost(owner.activity));
    }
}
