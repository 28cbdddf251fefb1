// Stand-in for FirebaseAuth.AuthStateListener under its obfuscated name (a = onAuthStateChanged).
package i4;

import com.google.firebase.auth.FirebaseAuth;

public interface f_2 extends users.AuthListener {
    void a(FirebaseAuth auth);
}
