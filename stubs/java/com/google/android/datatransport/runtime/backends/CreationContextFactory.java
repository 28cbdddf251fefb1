// Stand-in for datatransport's CreationContextFactory (not served): thinnest form.
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

/**
 * No create(backendName) method, unlike datatransport's factory.
 */
public final class CreationContextFactory {
    public final Context applicationContext;
    public final Object wallClock;
    public final Object monotonicClock;

    public CreationContextFactory(Context applicationContext, Object wallClock, Object monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
