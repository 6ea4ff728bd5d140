// Stand-in for Firestore's com.google.firebase.firestore.DocumentReference (not served): reads, writes
// and listens to one document of stubbackend.DocStore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import stubbackend.DocMapper;
import stubbackend.DocStore;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        // The Task is already complete when returned, where the library completes it later.
        return Tasks.forResult(snapshot());
    }

    public Task<Void> set(Object data) {
        DocStore.set(path, DocMapper.toMap(data));
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        try {
            DocStore.update(path, data);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        // A trailing field without a value is dropped here, where the library throws
        // IllegalArgumentException for unpaired arguments.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        DocStore.delete(path);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        final DocStore.Registration registration = DocStore.listen(path, false, new Runnable() {
            @Override
            public void run() {
                listener.onEvent(snapshot(), null);
            }
        });
        return new ListenerRegistration() {
            @Override
            public void remove() {
                registration.remove();
            }
        };
    }

    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), DocStore.get(path));
    }
}
