// Stand-in for a library session holder (library internal, ActionRunnable kind 23): thinnest form.
package session;

public class SessionHolder {
    public TaskController controller = new TaskController();
}
