// Stand-in for Firestore IndexManager (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.local;

public class IndexManager {
    /**
     * Records nothing, unlike Firestore's IndexManager.
     */
    public void addCollectionParent(app.model.ResourcePath collectionPath) {
    }
}
