// Stand-in for Firestore's local Persistence (R8-renamed library internal): thinnest form.
package local;

public class Persistence {
    public Object runTransaction(String action, handlers.SupplierTask task) {
        // Runs the task directly with no database transaction, unlike Firestore.
        return task.get();
    }

    public ReferenceDelegate referenceDelegate() {
        return new ReferenceDelegate();
    }
}
