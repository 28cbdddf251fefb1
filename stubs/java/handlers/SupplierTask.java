// Stand-in for Firestore's LocalStore write supplier (R8-renamed library internal): thinnest form.
package handlers;

public class SupplierTask {
    public final Object store, keys, mutations, time;
    public final int kind;

    public SupplierTask(Object store, Object keys, Object mutations, Object time, int kind) {
        this.store = store;
        this.keys = keys;
        this.mutations = mutations;
        this.time = time;
        this.kind = kind;
    }

    public Object get() {
        return new local.WriteResult();
    }
}
