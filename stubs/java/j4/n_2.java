// Stand-in for a Firebase Auth reCAPTCHA-config exception (obfuscated, library internal).
package j4;

public class n_2 extends com.google.firebase.FirebaseException {
    public n_2(String message) {
        super(message);
    }
}
