// Stand-in for Firebase database-collection's ImmutableSortedSet (R8-renamed, not served): thinnest form.
package collection;

public final class ImmutableSortedSet {
    public int size;
    public long mask;
}
