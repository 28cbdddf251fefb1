// Stand-in for a Firestore client-init step (library internal, DeferredAction default kind): thinnest form.
package app.tasks;

public interface TaskHandler {
    void handle(android.content.Context context, app.results.TaskResult user, ResultParams params, transport.ClientHeaders headers);
}
