// Stand-in for Firestore's model MutableDocument (R8-renamed, not served): thinnest form.
package app.model;

public final class MutableDocument {
    public DocumentKey key;
    public ObjectValue data = new ObjectValue();
    public SnapshotVersion version = SnapshotVersion.NONE;
    public int documentType;
    public int documentState;

    /**
     * Unlike Firestore, this leaves documentState unchanged and returns nothing.
     */
    public final void convertToFoundDocument(SnapshotVersion version, ObjectValue data) {
        this.version = version;
        this.data = data;
        this.documentType = 2;
    }

    public final void setVersion(SnapshotVersion version) {
        this.version = version;
    }
}
