// Stand-in for Firestore's model DocumentKey (R8-renamed, not served): thinnest form.
package app.model;

public final class DocumentKey {
    public ResourcePath path = new ResourcePath();

    /**
     * Returns the whole path here, while Firestore drops the last segment.
     */
    public ResourcePath getCollectionPath() {
        return path;
    }
}
