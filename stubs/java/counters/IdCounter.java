// Stand-in for Firestore's TargetIdGenerator (R8-renamed library internal): thinnest form.
package counters;

public class IdCounter {
    public int nextId;
}
