// Stand-in for Firebase database-collection's ArraySortedMap (R8-renamed, not served): thinnest form.
package collection;

public final class SortedArrayMap {
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
}
