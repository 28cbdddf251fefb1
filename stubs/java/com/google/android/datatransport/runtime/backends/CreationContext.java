// Stand-in for datatransport's CreationContext (not served): thinnest form.
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

public final class CreationContext {
    public final Context context;
    /**
     * Clocks are Object here; datatransport types them as Clock.
     */
    public final Object wallClock;
    public final Object monotonicClock;
    public final String backendName;

    public CreationContext(Context context, Object wallClock, Object monotonicClock, String backendName) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}
