// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture under its obfuscated name (library-internal).
package N6;

public class j {
    public final z_2 completer;

    public j(z_2 completer) {
        this.completer = completer;
    }
}
