// Stand-in for Firebase Functions' com.google.firebase.functions.FirebaseFunctionsException (not served):
// the failure of a callable that does not exist or needs a signed-in user.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {
    public enum Code { NOT_FOUND, UNAUTHENTICATED, INVALID_ARGUMENT }

    private final Code code;

    public FirebaseFunctionsException(String message, Code code) {
        super(message);
        this.code = code;
    }
}
