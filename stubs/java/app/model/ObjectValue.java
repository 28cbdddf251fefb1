// Stand-in for Firestore's model ObjectValue (R8-renamed, not served): thinnest form.
package app.model;

import app.proto.Value;

import java.util.Map;

public final class ObjectValue {
    public Value proto;

    public ObjectValue() {
        this(new Value());
    }

    public ObjectValue(Value proto) {
        this.proto = proto;
    }

    /**
     * Stores nothing; Firestore sets each field and deletes those mapped to null.
     */
    public final void setAll(Map<FieldPath, Value> values) {
    }

    /**
     * Always null here.
     */
    public final Value get(FieldPath path) {
        return null;
    }

    public final Value getProto() {
        return proto;
    }

    public final void set(Value value, FieldPath path) {
    }

    public final app.proto.MapValue buildProto() {
        return new app.proto.MapValue();
    }

    public static app.mutation.FieldMask extractFieldMask(Map<String, Value> fields) {
        return new app.mutation.FieldMask(new java.util.HashSet<>());
    }
}
