// The app's adapter host: holds the screen an adapter works for (also hosts.AdapterHost, delegate.Delegate).
package app.delegate;

/**
 * Keeps the screen an adapter works for under both activity and owner, which are always the same
 * object, plus an int kind stored as given.
 */
public class Delegate {
    public final Object activity;
    public final Object owner;
    public final int kind;

    public Delegate(Object activity, int kind) {
        this.activity = activity;
        this.owner = activity;
        this.kind = kind;
    }
}
