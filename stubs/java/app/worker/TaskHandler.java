// Stand-in for Firestore first-user-task handler (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.worker;

public class TaskHandler {
}
