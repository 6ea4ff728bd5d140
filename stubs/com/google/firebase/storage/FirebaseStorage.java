// Stand-in for Firebase Storage's com.google.firebase.storage.FirebaseStorage (not served): files kept by
// stubbackend.StorageFiles (seeded from stubs/backend-data.json), served over the loopback backend.
package com.google.firebase.storage;

import stubbackend.StorageFiles;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        return new StorageReference(StorageFiles.pathOfUrl(fullUrl));
    }
}
