// Stand-in for androidx.lifecycle.ProcessLifecycleOwner under its obfuscated name (library-internal): a/b started/resumed counts, c/d pause/stop sent, f registry.
package androidx.lifecycle;

public class G_2 implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
