// Stand-in for Firebase Storage's com.google.firebase.storage.StorageException (not served).
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    /**
     * Unlike Firebase's class, there is no getErrorCode.
     */
    private final int errorCode;

    StorageException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
