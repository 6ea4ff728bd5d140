// Stand-in for Firestore's com.google.firebase.firestore.DocumentSnapshot (not served): a copy of one
// document of stubbackend.DocStore at the time it was read.
package com.google.firebase.firestore;

import java.util.Map;
import stubbackend.DocMapper;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * The whole string is one top-level key here, while Firestore reads dots as a nested field
     * path.
     */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        Object value = get(field);
        return value == null ? null : (String) value;
    }

    public Long getLong(String field) {
        Object value = get(field);
        return value == null ? null : ((Number) value).longValue();
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : DocMapper.toObject(data, valueType);
    }
}
