// Stand-in for Firestore's core.Target (R8-renamed library internal): thinnest form.
package sync;

public class QueryTarget {
}
