// Stand-in for firebase-encoders' EncodingException (R8-renamed, not served): thinnest form.
package app.encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
