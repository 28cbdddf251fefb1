// Stand-in for Firebase components Provider (R8-renamed, not served): thinnest form.
package app.inject;

public interface DependencyProvider {
    Object get();
}
