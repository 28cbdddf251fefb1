// Stand-in for WorkManager's ConstraintListener: thin.
package constraint;

public interface StateListener {
    void onStateChanged(Object state);
}
