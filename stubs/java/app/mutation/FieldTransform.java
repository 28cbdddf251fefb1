// Stand-in for Firestore's mutation FieldTransform (R8-renamed, not served): thinnest form.
package app.mutation;

import app.model.FieldPath;

public final class FieldTransform {
    public final FieldPath fieldPath;
    public final TransformOperation operation;

    public FieldTransform(FieldPath fieldPath, TransformOperation operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
