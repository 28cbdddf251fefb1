// Stand-in for a library exception base (R8-renamed, not served): thinnest form.
package app.errors;

public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }
}
