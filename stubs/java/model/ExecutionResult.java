// Stand-in for a WorkManager execution result (id): thin.
package model;

public class ExecutionResult {
    public Object id;
}
