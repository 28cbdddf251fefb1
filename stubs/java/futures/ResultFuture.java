// Stand-in for WorkManager's SettableFuture (library): thin.
package futures;

public class ResultFuture extends BaseFuture {
}
