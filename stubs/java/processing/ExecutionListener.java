// Stand-in for androidx.work.impl.ExecutionListener (not served): thinnest form.
package processing;

public interface ExecutionListener {
    void onExecuted(wrappers.GenerationalId id, boolean reschedule);
}
