// Stand-in for FirebaseFirestoreException under its obfuscated name.
package u4;

import com.google.firebase.firestore.FirebaseFirestoreException;

public class r_2 extends FirebaseFirestoreException {
    public r_2(String message, Code code) {
        super(message, code);
    }

    public r_2(String message, Code code, Throwable cause) {
        super(message, code, cause);
    }
}
