// Stand-in for Firestore LocalStore (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.local;

import app.documents.LocalDocumentsView;
import java.util.HashMap;
import java.util.HashSet;

public class LocalStore {
    public RemoteDocuments remoteDocuments = new RemoteDocuments();
    public LocalDocumentsView localDocuments = new LocalDocumentsView();
    public app.queue.Transaction mutationQueue = new app.queue.Transaction();
    public OverlayCache overlayCache = new OverlayCache();

    public static class RemoteDocuments {
        public HashMap getAll(HashSet keys) {
            // Always empty, whereas Firestore's RemoteDocumentCache.getAll returns an entry for
            // each requested key.
            return new HashMap();
        }
    }

    public static class OverlayCache {
        public void saveOverlays(int batchId, HashMap overlays) {
        }
    }
}
