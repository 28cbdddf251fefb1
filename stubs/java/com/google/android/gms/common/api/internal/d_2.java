// Stand-in for Play services BaseImplementation.ApiMethodImpl (R8-renamed, not served): thinnest form.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.s_2;

public abstract class d_2 {
    public final i_2 api;
    public final o_2 client;
    public s_2 result;

    public d_2(i_2 api, o_2 client) {
        this.api = api;
        this.client = client;
    }

    public final void setResult(s_2 result) {
        this.result = result;
    }

    public abstract s_2 createFailedResult(Status status);
}
