// Stand-in for androidx.lifecycle.LifecycleRegistry under its obfuscated name (library-internal; ServiceLifecycleDispatcher).
package androidx.lifecycle;

public class u_2 {
    public final v_2 owner;

    public u_2(v_2 owner) {
        this.owner = owner;
    }

    public void d(Lifecycle.Event event) {
    }
}
