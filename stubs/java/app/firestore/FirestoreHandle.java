// Stand-in for a Firestore internal handle returned by a continuation (R8-renamed, not served): thinnest form.
package app.firestore;

public final class FirestoreHandle {
}
