// Stand-in for Firestore's com.google.firebase.firestore.FirebaseFirestore (not served): entry to the
// in-memory documents of stubbackend.DocStore, seeded from stubs/backend-data.json.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // Stored but never read, where the library throws IllegalStateException if settings are
        // changed after first use.
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(documentPath);
    }
}
