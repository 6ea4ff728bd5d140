// Stand-in for Firestore's com.google.firebase.firestore.QuerySnapshot (not served).
package com.google.firebase.firestore;

import java.util.List;

/**
 * Unlike Firestore's, not iterable and no isEmpty.
 */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
