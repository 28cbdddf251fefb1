/*
 * Writes only the fields named in a field mask onto an existing document, first in the local view
 * with the local write time and again when the server result arrives. Both paths edit the
 * document's data: masked values go in first and transform results are set over them, so a
 * transform on a masked field wins.
 */
package app.mutation;

import app.model.DocumentKey;
import app.model.FieldPath;
import app.model.MutableDocument;
import app.model.ObjectValue;
import app.model.SnapshotVersion;
import app.proto.Value;
import app.time.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PatchMutation extends Mutation {

    public final ObjectValue value;
    public final FieldMask mask;

    public PatchMutation(
            DocumentKey key,
            ObjectValue value,
            FieldMask mask,
            Precondition precondition) {
        this(key, value, mask, precondition, new ArrayList<>());
    }

    public PatchMutation(
            DocumentKey key,
            ObjectValue value,
            FieldMask mask,
            Precondition precondition,
            List<FieldTransform> fieldTransforms) {
        super(key, precondition, fieldTransforms);
        this.value = value;
        this.mask = mask;
    }

    @Override
    public FieldMask applyToLocalView(
            MutableDocument maybeDoc,
            FieldMask mutationMask,
            Timestamp localWriteTime) {
        verifyKey(maybeDoc);
        // A failed precondition leaves the document and the incoming mask untouched.
        if (!precondition.matches(maybeDoc)) return mutationMask;

        Map<FieldPath, Value> transforms = computeLocalValues(localWriteTime, maybeDoc);

        Map<FieldPath, Value> patchValues = getPatchValues();
        // newData is the document's own ObjectValue, so setAll edits maybeDoc in place.
        ObjectValue newData = maybeDoc.data;

        newData.setAll(patchValues);

        newData.setAll(transforms);

        maybeDoc.convertToFoundDocument(maybeDoc.version, maybeDoc.data);
        // Marks the document as locally mutated and clears its version
        maybeDoc.documentState = 1;
        maybeDoc.version = SnapshotVersion.NONE;

        // A null incoming mask stays null. Otherwise the result is the union of the incoming mask,
        // this mask and every transform path, e.g. incoming {a}, mask {b} and a transform on c
        // give {a, b, c}.
        if (mutationMask == null) {
            return null;
        } else {
            final Set<FieldPath> maskSet = new HashSet<>(mutationMask.fields);
            maskSet.addAll(mask.fields);
            List<FieldPath> transformPaths = new ArrayList<>();
            for (FieldTransform transform : fieldTransforms) {
                transformPaths.add(transform.fieldPath);
            }
            maskSet.addAll(transformPaths);
            return new FieldMask(maskSet);
        }
    }

    @Override
    public void applyToRemoteDocument(
            MutableDocument document, MutationResult mutationResult) {
        verifyKey(document);
        // When the precondition fails against the server result, the document is not patched but
        // reset to empty data with the result's version, type 4 and state 2.
        if (!precondition.matches(document)) {
            document.version = mutationResult.version;
            document.documentType = 4;
            document.data = new ObjectValue();
            document.documentState = 2;
            return;
        }

        // Server transform values are set after the patch values, so they take precedence for the
        // same path.
        Map<FieldPath, Value> transformResults =
                serverTransformResults(document, mutationResult.transformResults);

        Map<FieldPath, Value> patchValues = getPatchValues();

        ObjectValue newData = document.data;

        newData.setAll(patchValues);

        newData.setAll(transformResults);

        document.convertToFoundDocument(mutationResult.version, document.data);
        // Marks the document as carrying committed mutations
        document.documentState = 2;
    }

    @Override
    public FieldMask getFieldMask() {
        return mask;
    }

    @Override

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        PatchMutation that = (PatchMutation) obj;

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

    /**
     * The mask decides which paths are copied, not the value: a masked path is put with whatever
     * value.get returns for it, and key paths are skipped.
     */
    public HashMap<FieldPath, Value> getPatchValues() {
        HashMap<FieldPath, Value> result = new HashMap<>();
        for (FieldPath path : mask.fields) {
            if (!path.isKeyPath()) {
                result.put(path, value.get(path));
            }
        }
        return result;
    }

    @Override

    public String toString() {
        return "PatchMutation{" + baseToString() + ", mask=" + mask + ", value=" + value + "}";
    }
}
