// Stand-in for androidx.lifecycle.ViewModel (not served by Maven Central).
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        // This only calls onCleared; AndroidX first closes Closeable objects attached to the
        // ViewModel.
        onCleared();
    }
}
