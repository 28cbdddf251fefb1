// Stand-in for WorkManager's ExecutionListener (renamed): thin.
package execution;

public interface ExecutionListener {
    void onExecuted(Object id);
}
