// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer under its obfuscated name (library-internal): s = addCancellationListener.
package N6;

public class z_2 {
    public void s(Object cancellationListener) {
    }
}
