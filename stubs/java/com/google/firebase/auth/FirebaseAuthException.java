// Stand-in for com.google.firebase.auth.FirebaseAuthException (Firebase, not served).
package com.google.firebase.auth;

public class FirebaseAuthException extends com.google.firebase.FirebaseException {
    public final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        // The error code is stored without a check; the library rejects an empty error code.
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
