// Stand-in for Firestore SQLiteMutationQueue (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.queue;

public class Transaction {
    public int nextBatchId;
    public Object serializer;
    public Object uid;
    public Object database;
    public Object indexManager;
}
