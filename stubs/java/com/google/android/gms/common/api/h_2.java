// Stand-in for Play services Api.ClientKey (R8-renamed, not served): thinnest form.
package com.google.android.gms.common.api;

public final class h_2 {
}
