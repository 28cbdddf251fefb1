// Stand-in for a ListenableFuture type used by WorkManager internals: thin.
package concurrent;

public class FutureResult {
}
