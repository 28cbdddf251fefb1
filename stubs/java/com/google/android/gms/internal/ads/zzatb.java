// Stand-in for a Mobile Ads internal callback interface (obfuscated, library internal).
package com.google.android.gms.internal.ads;

public interface zzatb {
    void zza(zzatg value);
}
