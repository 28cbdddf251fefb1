// Stand-in for Firestore's QueryPurpose (R8-renamed library internal): thinnest form.
package local;

public enum QueryPurpose {
    LISTEN
}
