/*
 * Retry task for a profile response, built wholly on RefreshTask with the ProfileResponseListener
 * as its owner.
 */
package com.sytelor.app.charsoogh.activity;

class ProfileErrorRunnable extends RefreshTask {
    ProfileErrorRunnable(ProfileResponseListener owner) {
        super(owner);
    }
}
