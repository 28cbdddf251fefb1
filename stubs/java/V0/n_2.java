// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver under its obfuscated name (library-internal).
package V0;

public interface n_2 {
    Object e(N6.z_2 completer);
}
