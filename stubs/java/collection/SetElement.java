// Stand-in for an element type of Firebase database-collection (R8-renamed, not served): thinnest form.
package collection;

public final class SetElement {
    public boolean bitSet;
    public int chunkSize;
}
