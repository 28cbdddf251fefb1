// Stand-in for AbstractFuture (library): thin.
package futures;

/**
 * Never blocks and lets each later call overwrite the value, whereas AbstractFuture.get waits for
 * completion, throws on cancellation, and only the first completion counts.
 */
public class BaseFuture {
    public volatile Object value;

    public boolean cancel(boolean interrupt) {
        value = new CancellationMarker();
        return true;
    }

    public boolean complete(Object result) {
        value = result;
        return true;
    }

    public boolean completeFrom(Object future) {
        return true;
    }

    public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return value;
    }
}
