// Stand-in for Firebase Storage's com.google.firebase.storage.StorageReference (not served).
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.IOException;
import stubbackend.StorageFiles;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // Only end slashes are stripped here; Firebase also collapses repeated inner slashes and
        // rejects an empty name.
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public Task<Uri> getDownloadUrl() {
        if (!StorageFiles.exists(path)) {
            return Tasks.forException(new StorageException("Object does not exist at location.", StorageException.ERROR_OBJECT_NOT_FOUND));
        }
        return Tasks.forResult(Uri.parse(StorageFiles.downloadUrl(path)));
    }

    /**
     * Completes at once, unlike Firebase's controllable, progress-reporting UploadTask.
     */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        try {
            long bytes = StorageFiles.putFile(path, uri);
            return Tasks.forResult(new UploadTask.TaskSnapshot(bytes));
        } catch (IOException e) {
            return Tasks.forException(new StorageException(e.getMessage(), StorageException.ERROR_UNKNOWN));
        }
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        if (!StorageFiles.exists(path)) {
            return Tasks.forException(new StorageException("Object does not exist at location.", StorageException.ERROR_OBJECT_NOT_FOUND));
        }
        try {
            long bytes = StorageFiles.writeTo(path, destination);
            return Tasks.forResult(new FileDownloadTask.TaskSnapshot(bytes));
        } catch (IOException e) {
            return Tasks.forException(new StorageException(e.getMessage(), StorageException.ERROR_UNKNOWN));
        }
    }
}
