// Stand-in for com.google.firebase.auth.FirebaseAuthException under the name authsdk.AuthException (errorCode field).
package authsdk;

public class AuthException extends com.google.firebase.auth.FirebaseAuthException {
    public AuthException(String errorCode, String message) {
        super(errorCode, message);
    }
}
