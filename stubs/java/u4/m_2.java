// Stand-in for Firestore's numeric-increment FieldValue (obfuscated): new m_2(n) = FieldValue.increment(n).
package u4;

public final class m_2 extends n_2 {
    public m_2(long delta) {
        super(2, delta, null);
    }

    public m_2(double delta) {
        super(2, delta, null);
    }
}
