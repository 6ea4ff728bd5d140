// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (not served): signs in against the
// accounts kept by stubbackend.AuthAccounts (seeded from stubs/backend-data.json) and keeps the signed-in
// user for the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;
import stubbackend.AuthAccounts;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        // Drops the user once its account is gone from AuthAccounts, where the library returns its
        // cached user without asking the backend.
        if (currentUser != null && !AuthAccounts.exists(currentUser.getUid())) {
            currentUser = null;
        }
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            // Every sign-in here returns an already completed Task, where the library completes it
            // later.
            return signedIn(AuthAccounts.signIn(credential.provider, credential.token, credential.secret));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        try {
            return signedIn(AuthAccounts.signIn(EmailAuthProvider.PROVIDER_ID, email, password));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        try {
            return signedIn(AuthAccounts.signIn("custom", token, null));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        final List<String> methods = AuthAccounts.signInMethods(email);
        return Tasks.forResult(new SignInMethodQueryResult() {
            @Override
            public List<String> getSignInMethods() {
                return methods;
            }
        });
    }

    private synchronized Task<AuthResult> signedIn(String uid) {
        currentUser = new FirebaseUser(uid);
        return Tasks.forResult(result(currentUser));
    }

    static AuthResult result(final FirebaseUser user) {
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        };
    }
}
