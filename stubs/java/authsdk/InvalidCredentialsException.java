// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException under the name authsdk.InvalidCredentialsException (the thrown class).
package authsdk;

public class InvalidCredentialsException extends com.google.firebase.auth.FirebaseAuthInvalidCredentialsException {
    public InvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}
