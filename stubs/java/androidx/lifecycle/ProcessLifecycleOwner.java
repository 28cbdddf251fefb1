// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (not served by Maven Central; library-internal use): started/resumed
// counts, pause/stop sent, registry.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
