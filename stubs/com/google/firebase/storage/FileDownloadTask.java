// Stand-in for Firebase Storage's com.google.firebase.storage.FileDownloadTask (not served): only its
// snapshot, the result of StorageReference.getFile.
package com.google.firebase.storage;

public class FileDownloadTask {
    private FileDownloadTask() {
    }

    public static class TaskSnapshot {
        private final long totalByteCount;

        TaskSnapshot(long totalByteCount) {
            this.totalByteCount = totalByteCount;
        }
    }
}
