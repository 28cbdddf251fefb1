/*
 * Transform that writes a server timestamp: the local view gets a placeholder map until the server
 * answers, and on merge the server's value replaces it. It holds no state and is shared through
 * instance.
 */
package app.mutation;

import app.proto.MapValue;
import app.proto.MapValueBuilder;
import app.proto.Value;
import app.proto.ValueBuilder;
import app.time.Timestamp;
import app.util.CoroutineUtils;

import com.google.protobuf.B0_2;
import com.google.protobuf.B_2;

public final class ServerTimestampOperation implements TransformOperation {

    public static final ServerTimestampOperation instance = new ServerTimestampOperation();

    @Override
    public Value applyToLocal(Value previousValue, Timestamp localWriteTime) {
        ValueBuilder typeBuilder = Value.newBuilder();
        typeBuilder.setStringValue("server_timestamp");
        Value localTransformValue = (Value) typeBuilder.c();

        // Each builder is copied before a field is written to it
        B_2 serverValueBuilder = Value.newBuilder();
        B_2 timestampBuilder = B0_2.A();
        long seconds = localWriteTime.seconds;
        timestampBuilder.h();
        B0_2.v((B0_2) timestampBuilder.b, seconds);
        timestampBuilder.h();
        B0_2.w((B0_2) timestampBuilder.b, localWriteTime.nanoseconds);
        serverValueBuilder.h();
        Value.setTimestampValue((Value) serverValueBuilder.b, (B0_2) timestampBuilder.c());
        Value serverValue = (Value) serverValueBuilder.c();

        MapValueBuilder mapValue = MapValue.newBuilder();

        // The placeholder map holds a type marker string, the local write time as seconds and
        // nanoseconds, and the prior value when there is one.
        mapValue.putField(localTransformValue, "__type__");
        mapValue.putField(serverValue, "__local_write_time__");

        // If the prior value is itself such a placeholder, its stored previous value is carried
        // over instead, so repeated writes do not nest placeholders.
        if (CoroutineUtils.isServerValue(previousValue)) {
            previousValue = CoroutineUtils.getPreviousValue(previousValue);
        }
        if (previousValue != null) {
            mapValue.putField(previousValue, "__previous_value__");
        }

        ValueBuilder resultBuilder = Value.newBuilder();
        resultBuilder.setMapValue(mapValue);
        return (Value) resultBuilder.c();
    }

    @Override
    public Value applyToRemote(Value previousValue) {
        // No value is computed here; mergeWithRemote returns the expected value unchanged.
        return null;
    }

    @Override
    public Value mergeWithRemote(Value previousValue, Value expectedValue) {
        return expectedValue;
    }
}
