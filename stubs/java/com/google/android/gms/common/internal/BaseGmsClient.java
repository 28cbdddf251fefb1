// Stand-in for com.google.android.gms.common.internal.BaseGmsClient (Play services, not served): thinnest form.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class BaseGmsClient<T extends IInterface> {
    public T service;

    public T getService() {
        // Skips the library's connection check.
        return service;
    }
}
