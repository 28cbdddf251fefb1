// Stand-in for com.google.android.datatransport.cct.CctBackendFactory (not served): thinnest form.
package com.google.android.datatransport.cct;

import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

public class CctBackendFactory {
    /**
     * Returns a plain TransportBackend, not a CCT backend.
     */
    public TransportBackend create(CreationContext creationContext) {
        return new TransportBackend(creationContext);
    }
}
