// Stand-in for androidx.work.Constraints (not served by Maven Central): kept, not enforced. The network type is the int the
// code passes (the enum as R8 left it).
package androidx.work;

import java.util.Set;

public final class Constraints {
    public final int requiredNetworkType;
    public final Set contentUriTriggers;

    /**
     * Ignores the charging, idle, battery, storage and delay arguments that WorkManager stores.
     */
    public Constraints(int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.requiredNetworkType = requiredNetworkType;
        this.contentUriTriggers = contentUriTriggers;
    }
}
