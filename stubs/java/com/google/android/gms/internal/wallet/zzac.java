// Stand-in for Play services Wallet internal zzac (not served): thinnest form.
package com.google.android.gms.internal.wallet;

public final class zzac {
}
