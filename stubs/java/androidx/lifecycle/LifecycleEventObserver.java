// Stand-in for androidx.lifecycle.LifecycleEventObserver (not served by Maven Central).
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
