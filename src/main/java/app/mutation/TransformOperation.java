/*
 * Contract for a field transform: a local value with the write time, a remote value, a merge with
 * the server result, and an optional base value that defaults to null.
 */
package app.mutation;

import app.proto.Value;
import app.time.Timestamp;

public interface TransformOperation {
    Value applyToLocal(Value previousValue, Timestamp localWriteTime);

    Value applyToRemote(Value previousValue);

    Value mergeWithRemote(Value previousValue, Value expectedValue);

    default Value computeBaseValue(Value previousValue) {
        return null;
    }
}
