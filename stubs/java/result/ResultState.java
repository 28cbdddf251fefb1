// Stand-in for a coroutine job state (library internal, ActionRunnable kind 21): thinnest form.
package result;

public class ResultState {
    public boolean completed;
    public boolean cancelled;
}
