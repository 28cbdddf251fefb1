// Stand-in for androidx.lifecycle.Observer (not served by Maven Central).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
