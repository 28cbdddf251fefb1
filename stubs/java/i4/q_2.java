// Stand-in for com.google.firebase.auth.FirebaseUser under its obfuscated name i4.q_2 (g = isAnonymous): one link of the user-type chain, kept for the billing files that still name it.
package i4;

public abstract class q_2 extends com.google.firebase.auth.FirebaseUser {
    public boolean g() {
        return isAnonymous();
    }
}
