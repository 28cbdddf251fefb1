// Stand-in for a Mobile Ads internal future (obfuscated, library internal): thinnest form.
package com.google.android.gms.internal.ads;

public class zzcfk {
    public Object value;

    public void zzd(Object value) {
        this.value = value;
    }
}
