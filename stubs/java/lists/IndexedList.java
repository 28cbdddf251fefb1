// Stand-in for a read-only indexed list (R8-renamed, not served): thinnest form.
package lists;

public abstract class IndexedList {
    public abstract int size();

    public abstract Object get(int index);
}
