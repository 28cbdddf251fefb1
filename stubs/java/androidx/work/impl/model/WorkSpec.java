// Stand-in for androidx.work.impl.model.WorkSpec (not served by Maven Central): worker class name, interval, flex, constraints.
package androidx.work.impl.model;

import androidx.work.Constraints;

public class WorkSpec {
    public static final String TAG = "WorkSpec";
    public final String workerClassName;
    public long intervalDuration;
    public long flexDuration;
    public Constraints constraints;

    /**
     * Has no id, unlike WorkManager's WorkSpec.
     */
    public WorkSpec(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
