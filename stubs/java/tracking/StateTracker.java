// Stand-in for WorkManager's ConstraintTracker: thin.
package tracking;

public class StateTracker {
    public Object currentState;
}
