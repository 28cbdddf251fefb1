// Stand-in for androidx.work.impl.WorkContinuationImpl under its obfuscated name: (manager, unique name, policy, requests); J = enqueue.
package X0;

import java.util.List;

public class l_2 {
    public final p_2 manager;
    public final String name;
    public final int policy;
    public final List<?> requests;

    public l_2(p_2 manager, String name, int policy, List<?> requests) {
        this.manager = manager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public void J() {
        for (Object r : requests) {
            manager.enqueueUnique(name, policy, (W0.z_2) r);
        }
    }
}
