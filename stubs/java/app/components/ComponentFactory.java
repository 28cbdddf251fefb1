// Stand-in for Firebase components ComponentFactory (R8-renamed, not served): thinnest form.
package app.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
