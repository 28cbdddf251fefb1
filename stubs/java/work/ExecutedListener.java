// Stand-in for WorkManager's ExecutionListener: thin.
package work;

import model.WorkId;

public interface ExecutedListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
