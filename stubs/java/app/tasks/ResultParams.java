// Stand-in for Firestore client settings (library internal, DeferredAction default kind): thinnest form.
package app.tasks;

public class ResultParams {
}
