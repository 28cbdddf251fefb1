// Stand-in for androidx.work.Constraints (obfuscated name): kept, not enforced.
package W0;

import java.util.Set;

public class d_2 {
    public final int networkType;
    public final Set contentUriTriggers;

    public d_2(int networkType, boolean charging, boolean idle, boolean batteryNotLow, boolean storageNotLow, long triggerDelay, long triggerMaxDelay, Set contentUriTriggers) {
        this.networkType = networkType;
        this.contentUriTriggers = contentUriTriggers;
    }
}
