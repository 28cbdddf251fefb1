// Stand-in for Firestore's FirebaseFirestoreException (R8-renamed, not served): thinnest form.
package store;

public final class FirestoreException extends Exception {
    public final ErrorCode code;

    public FirestoreException(String message, ErrorCode code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
