// Stand-in for Firestore's proto Value.Builder (R8-renamed, not served): thinnest form.
package app.proto;

import com.google.protobuf.B_2;

public final class ValueBuilder extends B_2 {
    public ValueBuilder(Value value) {
        super(value);
    }

    public final void setStringValue(String value) {
        ((Value) b).stringValue = value;
    }

    public final void setMapValue(MapValueBuilder builder) {
        ((Value) b).mapValue = builder.value;
    }
}
