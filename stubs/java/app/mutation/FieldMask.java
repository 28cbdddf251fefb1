// Stand-in for Firestore's mutation FieldMask (R8-renamed, not served): thinnest form.
package app.mutation;

import app.model.FieldPath;

import java.util.Set;

public final class FieldMask {
    public final Set<FieldPath> fields;

    public FieldMask(Set<FieldPath> fields) {
        this.fields = fields;
    }
}
