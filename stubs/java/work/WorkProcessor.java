// Stand-in for WorkManager's Processor: thin.
package work;

import java.util.ArrayList;

public class WorkProcessor {
    public final Object lock = new Object();
    public final Object listeners = new ArrayList<ExecutedListener>();
}
