// Stand-in for a Play services FIDO service interface (obfuscated, library internal): thinnest form.
package com.google.android.gms.internal.fido;

public class zzs {
    public void zzc(Z2.b_2 callback, a3.y_2 options) {
    }
}
