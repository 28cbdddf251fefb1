// Stand-in for a library behavior base class (R8-renamed, not served): thinnest form.
package core;

public abstract class AbstractBehavior {
}
