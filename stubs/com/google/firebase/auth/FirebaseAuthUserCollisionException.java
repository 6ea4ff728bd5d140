// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthUserCollisionException (not served).
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
