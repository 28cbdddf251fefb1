// Stand-in for Firebase components ComponentContainer (R8-renamed, not served): thinnest form.
package app.components;

public interface ComponentContainer {
}
