// Stand-in for datatransport's SynchronizationGuard.CriticalSection (R8-renamed, not served): thinnest form.
package app.store;

public interface EventStoreTask {
    Object execute();
}
