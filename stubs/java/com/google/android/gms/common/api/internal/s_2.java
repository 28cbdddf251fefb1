// Stand-in for Play services RemoteCall (R8-renamed): accept(client, completion source).
package com.google.android.gms.common.api.internal;

public interface s_2 {
    void accept(Object client, Object completion);
}
