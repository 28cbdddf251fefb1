// Stand-in for datatransport's TransportBackend (not served): thinnest form.
package com.google.android.datatransport.runtime.backends;

public class TransportBackend {
    public final CreationContext creationContext;

    public TransportBackend(CreationContext creationContext) {
        this.creationContext = creationContext;
    }
}
