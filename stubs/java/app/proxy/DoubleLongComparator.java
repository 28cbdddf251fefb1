// Stand-in for Firestore's Util double/long tie-break helper (R8-renamed, not served): thinnest form.
package app.proxy;

public final class DoubleLongComparator {
    public static int compare(double d, long l) {
        return Double.compare(d, (double) l);
    }
}
