// Stand-in for Firestore's DocumentKey (obfuscated): the document path.
package z4;

/**
 * Unlike Firestore's DocumentKey, this holds a plain String and is not Comparable.
 */
public final class h_2 {
    public final String path;

    public h_2(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && ((h_2) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
