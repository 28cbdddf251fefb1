// Stand-in for Play services BaseGmsClient (R8-renamed, library internal): thinnest form.
package com.google.android.gms.common.internal;

public class f_2 {
    public Object service;

    public Object getService() {
        return service;
    }
}
