/*
 * Replaces a document's entire contents with a fixed value plus field transforms, once for the
 * local view and once when the server result is known. Unlike a patch, each path builds a new
 * ObjectValue from value's proto instead of editing the document's existing data. getFieldMask
 * returns null since no field subset applies.
 */
package app.mutation;

import app.model.DocumentKey;
import app.model.FieldPath;
import app.model.MutableDocument;
import app.model.ObjectValue;
import app.model.SnapshotVersion;
import app.proto.Value;
import app.time.Timestamp;

import java.util.List;
import java.util.Map;

public final class SetMutation extends Mutation {

    public final ObjectValue value;

    public SetMutation(
            DocumentKey key,
            ObjectValue value,
            Precondition precondition,
            List<FieldTransform> fieldTransforms) {
        super(key, precondition, fieldTransforms);
        this.value = value;
    }

    @Override
    public FieldMask applyToLocalView(
            MutableDocument maybeDoc,
            FieldMask previousMask,
            Timestamp localWriteTime) {
        verifyKey(maybeDoc);
        // A failed precondition returns the incoming mask and leaves the document as it was.
        if (!precondition.matches(maybeDoc)) {
            return previousMask;
        }

        Map<FieldPath, Value> transforms = computeLocalValues(localWriteTime, maybeDoc);

        ObjectValue newData = new ObjectValue(value.getProto());
        newData.setAll(transforms);

        // The document keeps its current version through the conversion, then it is cleared to
        // NONE below.
        maybeDoc.convertToFoundDocument(maybeDoc.version, newData);
        // Marks the document as locally mutated and clears its version
        maybeDoc.documentState = 1;
        maybeDoc.version = SnapshotVersion.NONE;
        // On success the mask is null whatever was passed in, since every field may have changed.
        return null;
    }

    @Override
    public void applyToRemoteDocument(
            MutableDocument document, MutationResult mutationResult) {
        verifyKey(document);
        ObjectValue newData = new ObjectValue(value.getProto());
        Map<FieldPath, Value> overlay = serverTransformResults(document, mutationResult.transformResults);
        // Server transform results are set over the full value, and the document takes the
        // server's version.
        newData.setAll(overlay);

        document.convertToFoundDocument(mutationResult.version, newData);
        // Marks the document as carrying committed mutations
        document.documentState = 2;
    }

    @Override
    public FieldMask getFieldMask() {
        return null;
    }

    @Override

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        SetMutation that = (SetMutation) obj;

        return baseEquals(that)
                && value.equals(that.value)
                && fieldTransforms.equals(that.fieldTransforms);
    }

    @Override

    public int hashCode() {
        int result = baseHashCode();

        result = 31 * result + value.hashCode();

        return result;
    }

    @Override

    public String toString() {
        return "SetMutation{" + baseToString() + ", value=" + value + "}";
    }
}
