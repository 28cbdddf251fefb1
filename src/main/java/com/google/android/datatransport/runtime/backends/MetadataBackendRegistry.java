/*
 * Maps a backend name to a TransportBackend built at most once. The factory comes from a lookup
 * through field a, and the creation context joins the config's application context and both clocks
 * with the requested name.
 */
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import f1.s_2;

import java.util.HashMap;

public final class MetadataBackendRegistry {
    /**
     * A raw map from name to backend that holds only successful creations; the synchronized method
     * is its only access path here.
     */
    public final HashMap c;
    public final s_2 a;
    public final CreationContextFactory b;

    public MetadataBackendRegistry(Context context, CreationContextFactory config) {
        this.a = new s_2(context, 7);
        this.c = new HashMap();
        this.b = config;
    }

    /**
     * Synchronized cache keyed by name, so a backend is created once and then reused. A missing
     * factory returns null and is not cached, so the lookup repeats on the next call.
     */
    public final synchronized TransportBackend a(String name) {
        if (this.c.containsKey(name)) {
            return (TransportBackend) this.c.get(name);
        }

        CctBackendFactory factory = this.a.z(name);
        if (factory == null) {
            return null;
        }

        CreationContextFactory config = this.b;
        // A new CreationContext for each backend, so each one receives its own name alongside the
        // shared context and clocks.
        CreationContext creationContext = new CreationContext(config.applicationContext, config.wallClock, config.monotonicClock, name);
        // If create throws, nothing is put in the map, so the next call for that name tries again.
        TransportBackend backend = factory.create(creationContext);
        this.c.put(name, backend);
        return backend;
    }
}
