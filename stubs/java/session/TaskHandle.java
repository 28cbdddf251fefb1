// Stand-in for a library task handle (library internal, ActionRunnable kind 21): thinnest form.
package session;

public class TaskHandle {
    public TaskController controller;
    public Object job;
}
