package com.sytelor.app.charsoogh.activity;

/**
 * An unreadable profile reply reloads the profile, as RefreshTask does.
 */
class ProfileErrorRunnable extends RefreshTask {
    ProfileErrorRunnable(ProfileResponseListener owner) {
        super(owner);
    }
}
