// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (Firebase, not served).
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends authsdk.AuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }
}
