// Stand-in for com.google.android.datatransport.cct.CctBackendFactory (not served): thinnest form.
package com.google.android.datatransport.cct;

import R1.b_2;
import R1.g_2;

public class CctBackendFactory {
    public g_2 create(b_2 creationContext) {
        return new g_2(creationContext);
    }
}
