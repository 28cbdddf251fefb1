// Stand-in for Firestore's RemoteStore (R8-renamed library internal): thinnest form.
package sync;

public class RemoteStore {
    /**
     * This does nothing here; Firestore's version sends queued local writes.
     */
    public void fillWritePipeline() {
    }
}
