// Stand-in for Firestore's TargetCache (R8-renamed library internal): thinnest form.
package local;

public class TargetCache {
    public int highestTargetId;
    public long highestSequence;
    public int targetCount;

    /**
     * Stores nothing, unlike Firestore's target cache.
     */
    public void add(TargetData data) {
    }

    public void saveMetadata() {
    }
}
