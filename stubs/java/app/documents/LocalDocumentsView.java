// Stand-in for Firestore LocalDocumentsView (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.documents;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class LocalDocumentsView {
    public void populateOverlays(HashMap overlays, Set keys) {
    }

    public HashMap computeViews(HashMap documents, HashMap overlays, HashSet existenceStateChanged) {
        // Always empty, whereas Firestore returns one view per input document.
        return new HashMap();
    }
}
