// Stand-in for Firestore's mutation Mutation base (R8-renamed, not served): thinnest form.
package app.mutation;

import app.model.DocumentKey;
import app.model.FieldPath;
import app.model.MutableDocument;
import app.proto.Value;
import app.time.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class Mutation {
    public final DocumentKey key;
    public final Precondition precondition;
    public final List<FieldTransform> fieldTransforms;

    public Mutation(DocumentKey key, Precondition precondition) {
        this(key, precondition, new ArrayList<>());
    }

    public Mutation(DocumentKey key, Precondition precondition, List<FieldTransform> fieldTransforms) {
        this.key = key;
        this.precondition = precondition;
        this.fieldTransforms = fieldTransforms;
    }

    public abstract FieldMask applyToLocalView(MutableDocument doc, FieldMask mask, Timestamp localWriteTime);

    public abstract void applyToRemoteDocument(MutableDocument doc, MutationResult result);

    public abstract FieldMask getFieldMask();

    /**
     * Checks nothing; Firestore asserts that the keys match.
     */
    public final void verifyKey(MutableDocument doc) {
    }

    /**
     * Always empty here, so field transforms add no local values.
     */
    public final Map<FieldPath, Value> computeLocalValues(Timestamp localWriteTime, MutableDocument doc) {
        return new HashMap<>();
    }

    public final Map<FieldPath, Value> serverTransformResults(MutableDocument doc, List<Value> results) {
        return new HashMap<>();
    }

    public final boolean baseEquals(Mutation other) {
        return Objects.equals(key, other.key) && Objects.equals(precondition, other.precondition);
    }

    public final int baseHashCode() {
        return Objects.hash(key, precondition);
    }

    public final String baseToString() {
        return "key=" + key + ", precondition=" + precondition;
    }

    /**
     * Always null here, as if the document had no local mutations.
     */
    public static Mutation calculateOverlay(MutableDocument doc, FieldMask mask) {
        return null;
    }
}
