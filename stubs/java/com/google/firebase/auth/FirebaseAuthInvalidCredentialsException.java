// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException (Firebase, not served).
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends authsdk.AuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}
