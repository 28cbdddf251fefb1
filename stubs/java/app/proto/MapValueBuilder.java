// Stand-in for Firestore's proto MapValue.Builder (R8-renamed, not served): thinnest form.
package app.proto;

public final class MapValueBuilder {
    public final MapValue value = new MapValue();

    public final void putField(Value fieldValue, String key) {
        value.fields.put(key, fieldValue);
    }
}
