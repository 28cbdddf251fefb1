// Stand-in for Firestore's FirestoreClient (R8-renamed library internal): thinnest form.
package sync;

public class SyncClient {
    public SyncEngine syncEngine;
}
