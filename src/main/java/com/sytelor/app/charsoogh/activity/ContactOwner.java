/*
 * Holds a ContactResponseListener and an email address as one object for the email click listener.
 */
package com.sytelor.app.charsoogh.activity;

class ContactOwner {
    final ContactResponseListener parent;
    final String email;

    ContactOwner(ContactResponseListener parent, String email) {
        this.parent = parent;
        this.email = email;
    }
}
