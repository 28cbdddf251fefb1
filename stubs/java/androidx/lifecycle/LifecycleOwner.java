// Stand-in for androidx.lifecycle.LifecycleOwner (not served by Maven Central).
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
