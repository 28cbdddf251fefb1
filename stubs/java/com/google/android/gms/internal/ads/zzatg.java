// Stand-in for a Mobile Ads internal value type (obfuscated, library internal): thinnest form.
package com.google.android.gms.internal.ads;

public class zzatg {
}
