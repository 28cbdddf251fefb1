// Stand-in for Play services Result (R8-renamed, not served): thinnest form.
package com.google.android.gms.common.api;

public interface s_2 {
}
