// Stand-in for Firestore's com.google.firebase.firestore.CollectionReference (not served).
package com.google.firebase.firestore;

import java.util.ArrayList;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path, new ArrayList<Object[]>(), new ArrayList<Object[]>(), Long.MAX_VALUE);
    }

    /**
     * Unlike Firestore, ids here are not validated.
     */
    public DocumentReference document(String id) {
        return new DocumentReference(collectionPath + "/" + id);
    }
}
