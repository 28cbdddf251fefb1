// Stand-in for androidx.work.impl.Processor (not served): thinnest form.
package processing;

import java.util.ArrayList;

public class WorkProcessor {
    public static String TAG = "Processor";
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();

    public WorkRunner getRunner(String id) {
        // Always null, unlike WorkManager's Processor, which returns the tracked wrapper.
        return null;
    }

    public void removeRunner(String id) {
    }
}
