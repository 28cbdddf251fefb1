// Stand-in for datatransport's CreationContext (R8-renamed, not served): thinnest form.
package R1;

import android.content.Context;

public final class b_2 {
    public final Context context;
    public final Object wallClock;
    public final Object monotonicClock;
    public final String backendName;

    public b_2(Context context, Object wallClock, Object monotonicClock, String backendName) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}
