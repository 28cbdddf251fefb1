// Stand-in for Firestore's LocalStore (R8-renamed library internal): thinnest form.
package local;

public class LocalStore {
    public Persistence persistence;
    public counters.IdCounter idCounter;
    public TargetCache targetCache;
}
