// Stand-in for com.google.firebase.FirebaseException (Firebase, not served).
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        // No check is made on the message here; the library rejects an empty message.
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
