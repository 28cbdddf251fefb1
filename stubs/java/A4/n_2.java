// Stand-in for Firestore's mutation Precondition (obfuscated): c = NONE.
package A4;

public final class n_2 {
    public static final n_2 c = new n_2();
}
