// Stand-in for Firestore's FirebaseFirestoreException as seen by its gRPC layer (R8-renamed, not served): thinnest form.
package app.firestore;

public class FirestoreException extends Exception {
    public final ErrorCode code;

    public FirestoreException(String message, ErrorCode code) {
        super(message);
        this.code = code;
    }
}
