// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthInvalidUserException (not served).
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
