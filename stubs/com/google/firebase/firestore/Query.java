// Stand-in for Firestore's com.google.firebase.firestore.Query (not served): equality filters, ordering
// and a limit over one collection of stubbackend.DocStore, read once or listened to.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubbackend.DocStore;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final String collectionPath;
    private final List<Object[]> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(String collectionPath, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> next = new ArrayList<>(filters);
        next.add(new Object[]{field, value});
        return new Query(collectionPath, next, orders, limit);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> next = new ArrayList<>(orders);
        next.add(new Object[]{field, direction == Direction.DESCENDING});
        return new Query(collectionPath, filters, next, limit);
    }

    public Query limit(long limit) {
        // The value is not checked, where the library rejects a limit of zero or less with
        // IllegalArgumentException.
        return new Query(collectionPath, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        final DocStore.Registration registration = DocStore.listen(collectionPath, true, new Runnable() {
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

    QuerySnapshot snapshot() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : DocStore.query(collectionPath, filters, orders, limit)) {
            documents.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
        }
        return new QuerySnapshot(documents);
    }
}
