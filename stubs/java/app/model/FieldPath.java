// Stand-in for Firestore's model FieldPath (R8-renamed, not served): thinnest form.
package app.model;

public final class FieldPath {
    /**
     * Always false here; Firestore answers true for the document-key path.
     */
    public final boolean isKeyPath() {
        return false;
    }
}
