// Stand-in for Firestore's mutation MutationResult (R8-renamed, not served): thinnest form.
package app.mutation;

import app.model.SnapshotVersion;
import app.proto.Value;

import java.util.List;

public final class MutationResult {
    public final SnapshotVersion version;
    public final List<Value> transformResults;

    public MutationResult(SnapshotVersion version, List<Value> transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
