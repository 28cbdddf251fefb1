// Stand-in for androidx.startup.StartupException (R8-renamed, not served): thinnest form.
package app.core;

public final class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
