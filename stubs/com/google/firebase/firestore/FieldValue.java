// Stand-in for Firestore's com.google.firebase.firestore.FieldValue (not served): the server timestamp
// sentinel, which stubbackend.DocStore replaces by the write time in milliseconds.
package com.google.firebase.firestore;

public abstract class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() { };

    FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
