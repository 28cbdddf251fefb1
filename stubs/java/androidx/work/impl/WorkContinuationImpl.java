// Stand-in for androidx.work.impl.WorkContinuationImpl (not served by Maven Central): (manager, unique name, policy as the
// int the code passes, requests); enqueue() hands each request to the manager.
package androidx.work.impl;

import androidx.work.WorkRequest;
import java.util.List;

public class WorkContinuationImpl {
    public final WorkManagerImpl manager;
    public final String name;
    public final int policy;
    public final List<? extends WorkRequest> requests;

    public WorkContinuationImpl(WorkManagerImpl manager, String name, int policy, List<? extends WorkRequest> requests) {
        this.manager = manager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    /**
     * Enqueues the requests one by one and returns nothing, unlike WorkManager's single Operation.
     */
    public void enqueue() {
        for (WorkRequest r : requests) {
            manager.enqueueUnique(name, policy, r);
        }
    }
}
