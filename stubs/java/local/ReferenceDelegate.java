// Stand-in for Firestore's ReferenceDelegate (R8-renamed library internal): thinnest form.
package local;

public class ReferenceDelegate {
    public long currentSequence() {
        return 0L;
    }
}
