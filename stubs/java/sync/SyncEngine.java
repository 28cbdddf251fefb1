// Stand-in for Firestore's SyncEngine (R8-renamed library internal): thinnest form.
package sync;

import java.util.HashMap;
import java.util.Map;

public class SyncEngine {
    public local.LocalStore localStore;
    public final Map<Object, Object> pendingWrites = new HashMap<>();
    public Object currentUser;
    public RemoteStore remoteStore;

    /**
     * This checks nothing here; Firestore's version fails when no callback is set.
     */
    public void assertCallback(String method) {
    }

    public void emitChanges(Object changes, Object remoteEvent) {
    }
}
