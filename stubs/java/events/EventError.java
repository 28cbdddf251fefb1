// Stand-in for FirebaseFirestoreException as seen by AsyncEventListener (R8-renamed library internal): thinnest form.
package events;

public class EventError extends Exception {
}
