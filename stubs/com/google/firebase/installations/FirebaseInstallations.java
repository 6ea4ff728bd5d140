// Stand-in for Firebase Installations (firebase-installations; the served AAR needs a configured FirebaseApp
// and Google's servers). Nothing is registered, so delete has nothing to remove.
package com.google.firebase.installations;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private FirebaseInstallations() {
    }

    @NonNull
    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<Void> delete() {
        return Tasks.forResult(null);
    }
}
