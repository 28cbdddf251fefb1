// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidUserException under the name authsdk.InvalidUserException (the thrown class).
package authsdk;

public class InvalidUserException extends com.google.firebase.auth.FirebaseAuthInvalidUserException {
    public InvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
