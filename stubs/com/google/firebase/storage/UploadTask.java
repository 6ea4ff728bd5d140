// Stand-in for Firebase Storage's com.google.firebase.storage.UploadTask (not served): only its snapshot,
// the result of StorageReference.putFile.
package com.google.firebase.storage;

public class UploadTask {
    private UploadTask() {
    }

    public static class TaskSnapshot {
        private final long bytesTransferred;

        TaskSnapshot(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }
    }
}
