// Stand-in for Play services GoogleApiClient (R8-renamed, not served): thinnest form.
package com.google.android.gms.common.api;

public abstract class o_2 {
}
