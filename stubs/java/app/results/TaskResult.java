// Stand-in for Firestore's auth User (library internal, DeferredAction default kind): thinnest form.
package app.results;

public class TaskResult {
}
