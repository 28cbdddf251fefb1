// Stand-in for Play services Api.ApiOptions (R8-renamed, not served): thinnest form.
package com.google.android.gms.common.api;

public interface e_2 {
}
