// Stand-in for Firestore first-user-task result (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.task;

public class TaskResult {
}
