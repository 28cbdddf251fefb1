// Stand-in for an obfuscated library IllegalArgumentException/IllegalStateException type used by CommonUtils: thin.
package exceptions;

public class InitializationException extends RuntimeException {
    public InitializationException() {
    }

    public InitializationException(String message) {
        super(message);
    }
}
