// Stand-in for Firestore's DeleteMutation (obfuscated); applied by MemoryStore.
package A4;

public final class e_2 {
    public final z4.h_2 a;
    public final n_2 b;

    public e_2(z4.h_2 key, n_2 precondition) {
        this.a = key;
        this.b = precondition;
    }
}
