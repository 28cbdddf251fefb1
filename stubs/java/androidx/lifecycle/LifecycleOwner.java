// Stand-in for androidx.lifecycle.LifecycleOwner (not served by Maven Central).
package androidx.lifecycle;

public interface LifecycleOwner extends s_2 {
    Lifecycle getLifecycle();
}
