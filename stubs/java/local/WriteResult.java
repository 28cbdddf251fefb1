// Stand-in for Firestore's LocalDocumentsResult of a write (R8-renamed library internal): thinnest form.
package local;

public class WriteResult {
    public int batchId;
    public Object changes;
}
