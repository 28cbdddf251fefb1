// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Firebase, not served). Runtime instances are QueryDocumentSnapshots (through store.DocumentSnapshot and u4.h_2).
package com.google.firebase.firestore;

import com.google.gson.Gson;
import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    final FirebaseFirestore firestore;
    final z4.h_2 key;
    final Map<String, Object> data;

    public DocumentSnapshot(FirebaseFirestore firestore, z4.h_2 key, Map<String, Object> data) {
        this.firestore = firestore;
        this.key = key;
        this.data = data;
    }

    static Object lookup(Map<String, Object> data, String field) {
        Object cur = data;
        // The path is split on dots without checks, so an empty or malformed path such as "a..b"
        // just finds nothing; the SDK throws IllegalArgumentException for such field paths.
        for (String part : field.split("\\.")) {
            if (!(cur instanceof Map)) {
                return null;
            }
            cur = ((Map<?, ?>) cur).get(part);
        }
        return cur;
    }

    static boolean has(Map<String, Object> data, String field) {
        Object cur = data;
        for (String part : field.split("\\.")) {
            if (!(cur instanceof Map) || !((Map<?, ?>) cur).containsKey(part)) {
                return false;
            }
            cur = ((Map<?, ?>) cur).get(part);
        }
        return true;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return key.path.substring(key.path.lastIndexOf('/') + 1);
    }

    public DocumentReference getReference() {
        return new u4.g_2(key, firestore);
    }

    public Map<String, Object> getData() {
        return data == null ? null : MemoryStore.deepCopy(data);
    }

    public boolean contains(String field) {
        return data != null && has(data, field);
    }

    public Object get(String field) {
        if (data == null) {
            return null;
        }
        Object v = lookup(data, field);
        return v instanceof Map ? MemoryStore.deepCopy(castMap(v)) : v;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object v) {
        return (Map<String, Object>) v;
    }

    private <T> T typed(String field, Class<T> type) {
        Object v = get(field);
        if (v != null && !type.isInstance(v)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(v);
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Long getLong(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.doubleValue();
    }

    public com.google.firebase.Timestamp getTimestamp(String field) {
        return typed(field, app.time.Timestamp.class);
    }

    public Date getDate(String field) {
        com.google.firebase.Timestamp t = getTimestamp(field);
        return t == null ? null : t.toDate();
    }

    public <T> T toObject(Class<T> type) {
        if (data == null) {
            return null;
        }
        // Gson maps the data by Java field name, so @DocumentId, @PropertyName, @ServerTimestamp
        // and setters are ignored, unlike the SDK's own class mapper.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(data), type);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + key + ", data=" + data + "}";
    }
}
