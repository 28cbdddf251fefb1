// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidUserException (Firebase, not served).
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends authsdk.AuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
