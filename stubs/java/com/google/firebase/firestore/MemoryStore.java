// Stand-in's own in-memory Cloud Firestore database (documents by path), used by FirebaseFirestore and its types.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MemoryStore {
    public static final int SET = 0, MERGE = 1, UPDATE = 2, DELETE = 3;

    public static final class Write {
        public final int kind;
        public final String path;
        public final Map<String, Object> data;

        public Write(int kind, String path, Map<String, Object> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }
    }

    static final class Registration {
        final String path;
        final EventListener<Object> listener;
        volatile boolean active = true;

        Registration(String path, EventListener<Object> listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public synchronized Map<String, Object> read(String path) {
        Map<String, Object> doc = docs.get(path);
        return doc == null ? null : deepCopy(doc);
    }

    public synchronized List<String> children(String collectionPath) {
        List<String> out = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (String p : docs.subMap(prefix, prefix + Character.MAX_VALUE).keySet()) {
            if (p.indexOf('/', prefix.length()) < 0) {
                out.add(p);
            }
        }
        return out;
    }

    public synchronized void clear() {
        docs.clear();
    }

    /** Checks every write first (update needs an existing document), then applies all of them. */
    public void apply(List<?> writes) throws FirebaseFirestoreException {
        Set<String> changed = new LinkedHashSet<>();
        synchronized (this) {
            Set<String> present = new java.util.HashSet<>(docs.keySet());
            for (Object w : writes) {
                if (w instanceof A4.e_2) {
                    present.remove(((A4.e_2) w).a.path);
                } else if (w instanceof Write) {
                    Write write = (Write) w;
                    if (write.kind == UPDATE && !present.contains(write.path)) {
                        throw new u4.r_2("NOT_FOUND: No document to update: " + write.path,
                                FirebaseFirestoreException.Code.NOT_FOUND);
                    }
                    if (write.kind == DELETE) {
                        present.remove(write.path);
                    } else {
                        present.add(write.path);
                    }
                }
            }
            for (Object w : writes) {
                if (w instanceof A4.e_2) {
                    String path = ((A4.e_2) w).a.path;
                    docs.remove(path);
                    changed.add(path);
                } else if (w instanceof Write) {
                    Write write = (Write) w;
                    applyOne(write);
                    changed.add(write.path);
                }
            }
        }
        for (String path : changed) {
            notifyPath(path);
        }
    }

    private void applyOne(Write w) {
        if (w.kind == DELETE) {
            docs.remove(w.path);
            return;
        }
        Map<String, Object> target;
        if (w.kind == SET) {
            target = new LinkedHashMap<>();
        } else {
            Map<String, Object> old = docs.get(w.path);
            target = old == null ? new LinkedHashMap<>() : deepCopy(old);
        }
        for (Map.Entry<String, Object> e : w.data.entrySet()) {
            if (w.kind == UPDATE) {
                String[] parts = e.getKey().split("\\.");
                Map<String, Object> m = target;
                for (int i = 0; i < parts.length - 1; i++) {
                    Object next = m.get(parts[i]);
                    if (!(next instanceof Map)) {
                        next = new LinkedHashMap<String, Object>();
                        m.put(parts[i], next);
                    }
                    m = asMap(next);
                }
                put(m, parts[parts.length - 1], e.getValue(), false);
            } else {
                put(target, e.getKey(), e.getValue(), w.kind == MERGE);
            }
        }
        docs.put(w.path, target);
    }

    private void put(Map<String, Object> m, String key, Object value, boolean merge) {
        Object old = m.get(key);
        if (value instanceof FieldValue) {
            FieldValue fv = (FieldValue) value;
            if (fv.kind == FieldValue.DELETE) {
                // The field is removed under a plain set() as well; the SDK throws
                // IllegalArgumentException for FieldValue.delete() outside update() and set() with
                // merge.
                m.remove(key);
            } else if (fv.kind == FieldValue.SERVER_TIMESTAMP) {
                // The value comes from the local clock when the write is applied; Firestore uses
                // the server's commit time, and pending local snapshots show null by default.
                m.put(key, app.time.Timestamp.now());
            } else if (fv.kind == FieldValue.INCREMENT) {
                Number delta = fv.operand;
                if (old instanceof Number && (old instanceof Double || delta instanceof Double)) {
                    m.put(key, ((Number) old).doubleValue() + delta.doubleValue());
                } else if (old instanceof Number) {
                    // Long sums wrap on overflow here; Firestore caps an integer increment at the
                    // long range.
                    m.put(key, ((Number) old).longValue() + delta.longValue());
                } else {
                    m.put(key, normalize(delta));
                }
            } else {
                List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object item : fv.items) {
                    Object n = normalize(item);
                    if (fv.kind == FieldValue.ARRAY_UNION && !list.contains(n)) {
                        list.add(n);
                    } else if (fv.kind == FieldValue.ARRAY_REMOVE) {
                        list.removeIf(x -> x == null ? n == null : x.equals(n));
                    }
                }
                m.put(key, list);
            }
        } else if (merge && value instanceof Map && old instanceof Map) {
            Map<String, Object> inner = asMap(old);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(inner, String.valueOf(e.getKey()), e.getValue(), true);
            }
        } else if (value instanceof Map) {
            Map<String, Object> inner = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(inner, String.valueOf(e.getKey()), e.getValue(), false);
            }
            m.put(key, inner);
        } else {
            m.put(key, normalize(value));
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    /** Converts a written value into the stored form (Long, Double, Timestamp, maps, lists). */
    public static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long || v instanceof Double
                || v instanceof app.time.Timestamp || v instanceof DocumentReference || v instanceof byte[]
                || v instanceof FieldValue) {
            return v;
        }
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Float) {
            return ((Float) v).doubleValue();
        }
        // BigInteger, BigDecimal and other Number types become a long when integral and a double
        // otherwise (3.0 gives 3, 2.5 stays 2.5); the SDK rejects these types with
        // IllegalArgumentException.
        if (v instanceof Number) {
            Number n = (Number) v;
            return n.doubleValue() == Math.rint(n.doubleValue()) ? (Object) n.longValue() : (Object) n.doubleValue();
        }
        if (v instanceof com.google.firebase.Timestamp) {
            com.google.firebase.Timestamp t = (com.google.firebase.Timestamp) v;
            return new app.time.Timestamp(t.seconds, t.nanoseconds);
        }
        if (v instanceof Date) {
            return new app.time.Timestamp((Date) v);
        }
        // Characters and enums are stored through toString(); the SDK rejects Character values and
        // stores an enum by its name().
        if (v instanceof Character || v instanceof Enum) {
            return v.toString();
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                out.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return out;
        }
        if (v instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) v) {
                out.add(normalize(o));
            }
            return out;
        }
        // Arrays other than byte[] become lists here; the SDK's object mapper refuses arrays and
        // asks for Lists.
        if (v.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(v); i++) {
                out.add(normalize(Array.get(v, i)));
            }
            return out;
        }
        // Gson reads other objects from their fields, so getters and annotations such as @Exclude
        // and @PropertyName are not applied, unlike the SDK, which maps public getters and fields.
        return fromJson(new Gson().toJsonTree(v));
    }

    /** A plain object (POJO) as a field map, as Firestore's set(Object) stores it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> toMap(Object data) {
        Object n = data instanceof Map ? data : normalize(data);
        if (!(n instanceof Map)) {
            throw new IllegalArgumentException("Invalid document data: " + data);
        }
        if (data instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
                out.put(String.valueOf(e.getKey()), e.getValue());
            }
            return out;
        }
        return (Map<String, Object>) n;
    }

    static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : ((JsonObject) e).entrySet()) {
                out.put(f.getKey(), fromJson(f.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                out.add(fromJson(x));
            }
            return out;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String s = p.getAsString();
            if (s.contains(".") || s.contains("e") || s.contains("E")) {
                return p.getAsDouble();
            }
            return p.getAsLong();
        }
        return p.getAsString();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> deepCopy(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            out.put(e.getKey(), copyValue(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object v) {
        if (v instanceof Map) {
            return deepCopy((Map<String, Object>) v);
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) v) {
                out.add(copyValue(o));
            }
            return out;
        }
        return v;
    }

    /** Loads documents from JSON text: an object mapping document paths to field objects. */
    public void seedJson(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        List<Write> writes = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().startsWith("_") || !e.getValue().isJsonObject()) {
                continue;
            }
            writes.add(new Write(SET, e.getKey(), asMap(fromJson(e.getValue()))));
        }
        try {
            apply(writes);
        } catch (FirebaseFirestoreException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    Registration listen(FirebaseFirestore db, String path, EventListener<?> listener) {
        Registration r = new Registration(path, (EventListener<Object>) listener);
        registrations.add(r);
        deliver(db, r);
        return r;
    }

    void remove(Registration r) {
        r.active = false;
        registrations.remove(r);
    }

    private void notifyPath(String path) {
        for (Registration r : registrations) {
            if (r.path.equals(path)) {
                deliver(FirebaseFirestore.getInstance(), r);
            }
        }
    }

    private void deliver(FirebaseFirestore db, Registration r) {
        TaskExecutors.MAIN_THREAD.execute(() -> {
            if (r.active) {
                r.listener.onEvent(db.snapshot(r.path), null);
            }
        });
    }
}
