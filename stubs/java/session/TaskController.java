// Stand-in for a library task controller (library internal, ActionRunnable kinds 21-23): thinnest form.
package session;

public class TaskController {
    public Object state = new result.ResultState();
    public Queue queue = new Queue();

    public void finish() {
    }

    public void dispatch() {
    }

    public static class Queue {
        public void enqueue(Runnable task) {
            task.run();
        }
    }
}
