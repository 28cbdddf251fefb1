// Stand-in for Firestore's proto MapValue message (R8-renamed, not served): thinnest form.
package app.proto;

import java.util.HashMap;
import java.util.Map;

public final class MapValue extends com.google.protobuf.a_2 {
    public final Map<String, Value> fields = new HashMap<>();

    public static MapValueBuilder newBuilder() {
        return new MapValueBuilder();
    }

    public Map<String, Value> getFieldsMap() {
        return fields;
    }
}
