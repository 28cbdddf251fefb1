// Stand-in for Firestore's proto Value message (R8-renamed, not served): thinnest form.
package app.proto;

import com.google.protobuf.B0_2;
import com.google.protobuf.a_2;

public final class Value extends a_2 {
    public String stringValue;
    public MapValue mapValue;
    public B0_2 timestampValue;

    public static ValueBuilder newBuilder() {
        return new ValueBuilder(new Value());
    }

    public static void setTimestampValue(Value value, B0_2 timestamp) {
        value.timestampValue = timestamp;
    }
}
