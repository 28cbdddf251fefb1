// Stand-in for Firestore local-store task (Supplier) (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.bytes;

public interface TaskExecutor {
    Object get();
}
